/*
 * Lays out five named views as a full-width column for the given screen width and height: after a
 * scaling pass, label1 sits at the top, and each later view starts 1% of the height below the
 * bottom of the one above, so the statements must stay in this order.
 */
package lorravel.kasistic.designerscripts;

//designer script

public class LS_apertura {


    /**
     * Each key read below must be in views, or get returns null and the vw access throws.
     */
    final public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){

        // The rate is set first so that scaleAll works with it.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        //label1
        views.get("label1").vw.setTop((int)((0d * height) + (0d /100 * height)));
        views.get("label1").vw.setLeft((int)((0d * width) + (0d /100 * width)));
        views.get("label1").vw.setHeight((int)((10d *height) /100));
        views.get("label1").vw.setWidth((int)((100d * width) /100));

        //logo
        views.get("logo").vw.setTop((int)(views.get("label1").vw.getHeight() + 0.01d * height));
        views.get("logo").vw.setLeft((int)(0d * width + (0d /100 * width)));
        views.get("logo").vw.setHeight(20 * height /100);
        views.get("logo").vw.setWidth((int)((100d * width) /100));

        // With height 1000, logo spans 110 to 310, so this view starts at 320; cmd_quiz then
        // starts at 480 and cmd_esci at 640, ending at 790.
        views.get("cmd_tempi").vw.setTop((int)((views.get("logo").vw.getTop() + views.get("logo").vw.getHeight()) + 0.01d * height));
        views.get("cmd_tempi").vw.setLeft((int)(0d * width + (0d /100 * width)));
        views.get("cmd_tempi").vw.setHeight(15*height/100);
        views.get("cmd_tempi").vw.setWidth((int)((100d * width) /100));

        views.get("cmd_quiz").vw.setTop((int)((views.get("cmd_tempi").vw.getTop() + views.get("cmd_tempi").vw.getHeight()) + 0.01d * height));
        views.get("cmd_quiz").vw.setLeft((int)(0d * width + (0d /100 * width)));
        views.get("cmd_quiz").vw.setHeight(15*height/100);
        views.get("cmd_quiz").vw.setWidth((int)((100d * width) /100));

        views.get("cmd_esci").vw.setTop((int)((views.get("cmd_quiz").vw.getTop() + views.get("cmd_quiz").vw.getHeight()) + 0.01d * height));
        views.get("cmd_esci").vw.setLeft((int)( 0d * width + (0d /100 * width)));
        views.get("cmd_esci").vw.setHeight(15*height/100);
        views.get("cmd_esci").vw.setWidth((int)((100d * width) /100));


    }

}
