/*
 * Places lbl_domanda across the top, panel1 and three equal views r1 to r3 below it, and two views
 * along the bottom, each as a fixed share of the given width and height. No view reads another
 * view's size, so the blocks do not depend on their order.
 */
package lorravel.kasistic.designerscripts;

//designer script

public class LS_quiz {


    /**
     * Each key read below must be in views, or the vw access throws.
     */
    final public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){

        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        //lbl_domanda
        views.get("lbl_domanda").vw.setTop((int)((0 * height) + (0d /100 * height)));
        views.get("lbl_domanda").vw.setLeft((int)(0 * width + (0d /100 * width)));
        views.get("lbl_domanda").vw.setHeight((int)((20*height)/100d));
        views.get("lbl_domanda").vw.setWidth((int)((100*width)/100d));


        //panel1
        views.get("panel1").vw.setTop((int)((21*height)/100d));
        // With width 500 and height 1000, panel1 spans left 10 to 490 and top 210 to 840, just
        // below lbl_domanda's bottom at 200.
        views.get("panel1").vw.setLeft((int)((2*width)/100d));
        views.get("panel1").vw.setHeight((int)((63*height)/100d));
        views.get("panel1").vw.setWidth((int)((96*width)/100d));

        //r1
        views.get("r1").vw.setTop((int)((0*height)/100d));
        // For height 1000, r1 to r3 are 200 tall at tops 0, 210 and 420, and each is 470 wide from
        // left 5.
        views.get("r1").vw.setLeft((int)((1*width)/100d));
        views.get("r1").vw.setHeight((int)((20*height)/100d));
        views.get("r1").vw.setWidth((int)(0.94d * width));

        //r2
        views.get("r2").vw.setTop((int)((21*height)/100d));
        views.get("r2").vw.setLeft((int)((1*width)/100d));
        views.get("r2").vw.setHeight((int)((20*height)/100d));
        views.get("r2").vw.setWidth((int)(0.94d * width));

        //r3
        views.get("r3").vw.setTop((int)((42*height)/100d));
        views.get("r3").vw.setLeft((int)((1*width)/100d));
        views.get("r3").vw.setHeight((int)((20*height)/100d));
        views.get("r3").vw.setWidth((int)(0.94d * width));

        //cmd_continua
        views.get("cmd_continua").vw.setTop((int)((85*height)/100d));
        views.get("cmd_continua").vw.setLeft((int)((0*width)/100d));
        views.get("cmd_continua").vw.setHeight((int)((10*height)/100d));
        views.get("cmd_continua").vw.setWidth((int)((50*width)/100d));

        //cmd_termina
        views.get("cmd_termina").vw.setTop((int)((85*height)/100d));
        // cmd_termina starts at 55% of the width, so with width 500 the two buttons span 0 to 250
        // and 275 to 500, leaving a gap of 25.
        views.get("cmd_termina").vw.setLeft((int)((55*width)/100d));
        views.get("cmd_termina").vw.setHeight((int)((10*height)/100d));
        views.get("cmd_termina").vw.setWidth((int)((45*width)/100d));
    }

}
