/*
 * Lays out rows of named views for the given screen width and height, with every size a share of
 * the width or height. Vertical gaps form a chain: bmargin is 5% of the height, and each later
 * margin is the one before times a factor. Many horizontal positions are copied from the lefts or
 * widths of label1 to label4. Later blocks read sizes and positions set by earlier ones, so the
 * order of the blocks matters.
 */
package lorravel.kasistic.designerscripts;

import anywheresoftware.b4a.BA;

//designer script

public class LS_domande {


    /**
     * The width and height give the area to fill, and scale is not read here. Each key read below
     * must be in views, or get returns null and the vw access throws.
     */
    final public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){

        // The rate is set first so that scaleAll works with it.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        //margine sopra i controlli
        String bmargin = BA.NumberToString(0.05d * height);

        //label1
        views.get("label1").vw.setTop((int)((0d * height)+ (Double.parseDouble(bmargin))));
        // The margins are kept as strings and read back with Double.parseDouble at each use, so
        // they must stay in a form that method accepts. The worked numbers below use width 500 and
        // height 1000: bmargin is 50, so label1 has top 50, height 50 and width 100.
        views.get("label1").vw.setLeft((int)((0d * width) + (0d /100 * width)));
        views.get("label1").vw.setHeight((int)((5*height)/100d));
        views.get("label1").vw.setWidth((int)((20*width)/100d));

        //label2
        views.get("label2").vw.setTop((int)((0d * height)+ (Double.parseDouble(bmargin))));
        // Each of label2 to label4 starts at the sum of the widths to its left, which is the right
        // edge of the label before it only because label1 starts at 0. With width 500 the lefts
        // are 100, 200 and 300.
        views.get("label2").vw.setLeft(views.get("label1").vw.getWidth());
        views.get("label2").vw.setHeight((int)((5*height)/100d));
        views.get("label2").vw.setWidth((int)((20*width)/100d));

        //label3
        views.get("label3").vw.setTop((int)((0d * height)+ (Double.parseDouble(bmargin))));
        views.get("label3").vw.setLeft(views.get("label1").vw.getWidth() + views.get("label2").vw.getWidth());
        views.get("label3").vw.setHeight((int)((5*height)/100d));
        views.get("label3").vw.setWidth((int)((20*width)/100d));

        //label4
        views.get("label4").vw.setTop((int)((0d * height)+ (Double.parseDouble(bmargin))));
        views.get("label4").vw.setLeft((views.get("label1").vw.getWidth() +
                                              views.get("label2").vw.getWidth()) + views.get("label3").vw.getWidth());
        views.get("label4").vw.setHeight((int)((5*height)/100d));
        views.get("label4").vw.setWidth((int)((20*width)/100d));

        //lst_operazione
        views.get("lst_operazione").vw.setTop(views.get("label1").vw.getTop());
        // This first placement puts lst_operazione at left 400. The block further down sets its
        // top, left, height and width again, and those later values are the ones left in place.
        views.get("lst_operazione").vw.setLeft((views.get("label1").vw.getWidth() +
                                                      views.get("label2").vw.getWidth() + views.get("label3").vw.getWidth()) + views.get("label4").vw.getWidth());
        views.get("lst_operazione").vw.setHeight((5*height)/100);
        views.get("lst_operazione").vw.setWidth((18*width)/100);

        //margine che separa le due righe di testo
        String rmargin = BA.NumberToString(Double.parseDouble(bmargin) * 2);

        //lbl_hh_i
        views.get("lbl_hh_i").vw.setTop((int)(views.get("label1").vw.getHeight() + Double.parseDouble(rmargin)));
        // The second row's top is label1's height plus rmargin (twice bmargin), not label1's
        // bottom: 50 + 100 = 150 for height 1000. Each lbl_*_i copies the left of the label in its
        // column, so moving label1 to label4 also moves this row.
        views.get("lbl_hh_i").vw.setLeft(views.get("label1").vw.getLeft());
        views.get("lbl_hh_i").vw.setHeight((int)((5*height)/100d));
        views.get("lbl_hh_i").vw.setWidth((int)((20*width)/100d));
        //lbl_mm_i
        views.get("lbl_mm_i").vw.setTop((int)(views.get("label1").vw.getHeight() + Double.parseDouble(rmargin)));
        views.get("lbl_mm_i").vw.setLeft(views.get("label2").vw.getLeft());
        views.get("lbl_mm_i").vw.setHeight((int)((5*height)/100d));
        views.get("lbl_mm_i").vw.setWidth((int)((20*width)/100d));
        //lbl_ss_i
        views.get("lbl_ss_i").vw.setTop((int)(views.get("label1").vw.getHeight() + Double.parseDouble(rmargin)));
        views.get("lbl_ss_i").vw.setLeft(views.get("label3").vw.getLeft());
        views.get("lbl_ss_i").vw.setHeight((int)((5*height)/100d));
        views.get("lbl_ss_i").vw.setWidth((int)((20*width)/100d));
        //lbl_dcm_i
        views.get("lbl_dcm_i").vw.setTop((int)(views.get("label1").vw.getHeight() + Double.parseDouble(rmargin)));
        views.get("lbl_dcm_i").vw.setLeft(views.get("label4").vw.getLeft());
        views.get("lbl_dcm_i").vw.setHeight((int)((5*height)/100d));
        views.get("lbl_dcm_i").vw.setWidth((int)((20*width)/100d));

        //label6
        views.get("label6").vw.setTop((int)((views.get("label1").vw.getHeight() + Double.parseDouble(rmargin))));
        // With width 500, this sum is 400.
        views.get("label6").vw.setLeft((views.get("label1").vw.getWidth() +
                views.get("label2").vw.getWidth() + views.get("label3").vw.getWidth()) + views.get("label3").vw.getWidth());
        views.get("label6").vw.setHeight((int)((5*height)/100d));
        views.get("label6").vw.setWidth((int)((20*width)/100d));

        //margine tra lbl_i e lbl_s
        String rmargin2 = BA.NumberToString((Double.parseDouble(rmargin))*1.5);

        //label5
        views.get("label5").vw.setTop((int)((views.get("label1").vw.getHeight() + views.get("lbl_hh_i").vw.getHeight()) + Double.parseDouble(rmargin2)));
        // The top set just above is label1's height plus lbl_hh_i's height plus rmargin2 (1.5
        // times rmargin): 50 + 50 + 150 = 250 for height 1000. The lbl_*_s row below uses twice
        // label1's height instead and lands on the same 250.
        views.get("label5").vw.setLeft((views.get("label1").vw.getWidth() +
                                              views.get("label2").vw.getWidth() + views.get("label3").vw.getWidth()) + views.get("label3").vw.getWidth());
        views.get("label5").vw.setHeight((int)((5*height)/100d));
        views.get("label5").vw.setWidth((int)((20*width)/100d));

        //lbl_hh_s
        views.get("lbl_hh_s").vw.setTop((int)((2*views.get("label1").vw.getHeight()) + Double.parseDouble(rmargin2)));
        views.get("lbl_hh_s").vw.setLeft(views.get("label1").vw.getLeft());
        views.get("lbl_hh_s").vw.setHeight((int)((5*height)/100d));
        views.get("lbl_hh_s").vw.setWidth((int)((20*width)/100d));
        //lbl_mm_s
        views.get("lbl_mm_s").vw.setTop((int)((2*views.get("label1").vw.getHeight()) + Double.parseDouble(rmargin2)));
        views.get("lbl_mm_s").vw.setLeft(views.get("label2").vw.getLeft());
        views.get("lbl_mm_s").vw.setHeight((int)((5*height)/100d));
        views.get("lbl_mm_s").vw.setWidth((int)((20*width)/100d));
        //lbl_ss_s
        views.get("lbl_ss_s").vw.setTop((int)((2*views.get("label1").vw.getHeight()) + Double.parseDouble(rmargin2)));
        views.get("lbl_ss_s").vw.setLeft(views.get("label3").vw.getLeft());
        views.get("lbl_ss_s").vw.setHeight((int)((5*height)/100d));
        views.get("lbl_ss_s").vw.setWidth((int)((20*width)/100d));
        //lbl_dcm_s
        views.get("lbl_dcm_s").vw.setTop((int)((2*views.get("label1").vw.getHeight()) + Double.parseDouble(rmargin2)));
        views.get("lbl_dcm_s").vw.setLeft(views.get("label4").vw.getLeft());
        views.get("lbl_dcm_s").vw.setHeight((int)((5*height)/100d));
        views.get("lbl_dcm_s").vw.setWidth((int)((20*width)/100d));

        //panel1
        views.get("panel1").vw.setTop((int)((2*views.get("label1").vw.getHeight()) + Double.parseDouble(rmargin2) + views.get("lbl_dcm_s").vw.getHeight() + 3));
        // The top set just above is 100 + 150 + 50 + 3 = 303 for height 1000. The height is 0.5%
        // of the screen, 5 there, across the full width.
        views.get("panel1").vw.setLeft(views.get("label1").vw.getLeft());
        views.get("panel1").vw.setHeight((int)((5*height)/1000d));
        views.get("panel1").vw.setWidth((int)((100*width)/100d));

        //margine sotto il separatore
        String rmargin3 = BA.NumberToString((Double.parseDouble(rmargin2))*1.3);

        //txt_hh_r
        views.get("txt_hh_r").vw.setTop((int)((3*views.get("label1").vw.getHeight())+ Double.parseDouble(rmargin3)));
        // rmargin3 is 1.3 times rmargin2, 195 for height 1000, so the txt_*_r row starts at 3 * 50
        // + 195 = 345. At 15% of the height, it ends at 495.
        views.get("txt_hh_r").vw.setLeft(views.get("label1").vw.getLeft());
        views.get("txt_hh_r").vw.setHeight((int)((15*height)/100d));
        views.get("txt_hh_r").vw.setWidth((int)((20*width)/100d));
        //txt_mm_r
        views.get("txt_mm_r").vw.setTop((int)((3*views.get("label1").vw.getHeight())+ Double.parseDouble(rmargin3)));
        views.get("txt_mm_r").vw.setLeft(views.get("label2").vw.getLeft());
        views.get("txt_mm_r").vw.setHeight((int)((15*height)/100d));
        views.get("txt_mm_r").vw.setWidth((int)((20*width)/100d));
        //txt_ss_r
        views.get("txt_ss_r").vw.setTop((int)((3*views.get("label1").vw.getHeight())+ Double.parseDouble(rmargin3)));
        views.get("txt_ss_r").vw.setLeft(views.get("label3").vw.getLeft());
        views.get("txt_ss_r").vw.setHeight((int)((15*height)/100d));
        views.get("txt_ss_r").vw.setWidth((int)((20*width)/100d));
        //txt_dcm_r
        views.get("txt_dcm_r").vw.setTop((int)((3*views.get("label1").vw.getHeight()) + Double.parseDouble(rmargin3)));
        views.get("txt_dcm_r").vw.setLeft(views.get("label4").vw.getLeft());
        views.get("txt_dcm_r").vw.setHeight((int)((15*height)/100d));
        views.get("txt_dcm_r").vw.setWidth((int)((20*width)/100d));
        
        //label7
        views.get("label7").vw.setTop((int)((3 * views.get("label1").vw.getHeight()) + Double.parseDouble(rmargin3)));
        // Four times label2's left is 400 for width 500, which lines up with label4's right edge
        // only while label2 starts one label width from 0.
        views.get("label7").vw.setLeft(4*views.get("label2").vw.getLeft());
        views.get("label7").vw.setHeight((int)((15*height)/100d));
        views.get("label7").vw.setWidth((int)((20*width)/100d));

        //margine sotto la riga di textboxes
        String rmargin4 = BA.NumberToString((Double.parseDouble(rmargin3)) * 1.8);

        //cmd_verifica
        views.get("cmd_verifica").vw.setTop((int)((3*views.get("label1").vw.getHeight()) + Double.parseDouble(rmargin4)));
        // rmargin4 is 1.8 times rmargin3, 351 for height 1000, so the three buttons start at 150 +
        // 351 = 501, each 100 tall and 150 wide.
        views.get("cmd_verifica").vw.setLeft(views.get("label1").vw.getLeft());
        views.get("cmd_verifica").vw.setHeight((int)((10*height)/100d));
        views.get("cmd_verifica").vw.setWidth((int)((30*width)/100d));
        //cmd_nuovo
        views.get("cmd_nuovo").vw.setTop((int)(3*views.get("label1").vw.getHeight() + Double.parseDouble(rmargin4)));
        views.get("cmd_nuovo").vw.setHeight((int)((10*height)/100d));
        views.get("cmd_nuovo").vw.setWidth((int)((30*width)/100d));
        // The width is set first because the left is the screen width minus that width, which pins
        // the view to the right edge: 500 - 150 = 350.
        views.get("cmd_nuovo").vw.setLeft((1*width)- views.get("cmd_nuovo").vw.getWidth());
        //cmd_risolvi
        views.get("cmd_risolvi").vw.setTop((int)((3*views.get("label1").vw.getHeight()) + Double.parseDouble(rmargin4)));
        views.get("cmd_risolvi").vw.setHeight((int)((10*height)/100d));
        // All three button widths must be set before w is computed.
        views.get("cmd_risolvi").vw.setWidth((int)((30*width)/100d));
        //spazio libero diviso 2
        String w = BA.NumberToString(((1*width) - (views.get("cmd_nuovo").vw.getWidth())
                                                 - (views.get("cmd_verifica").vw.getWidth()) - views.get("cmd_risolvi").vw.getWidth())/2d);
        // w is half the width left over after the three buttons, (500 - 450) / 2 = 25. cmd_risolvi
        // therefore starts at 150 + 25 = 175, leaving gaps of 25 on each side.
        views.get("cmd_risolvi").vw.setLeft((int)(views.get("cmd_verifica").vw.getWidth() + Double.parseDouble(w) ));

        //margine di soluzione
        String rmargin5 = BA.NumberToString((Double.parseDouble(rmargin4)) * 1.33);

        //lbl_tipo_o
        views.get("lbl_tipo_o").vw.setTop((int)((3*views.get("label1").vw.getHeight())+ Double.parseDouble(rmargin5)));
        // rmargin5 is 1.33 times rmargin4, about 466.83 for height 1000, so this row starts at 150
        // + 466.83, which the int cast truncates to 616.
        views.get("lbl_tipo_o").vw.setLeft((int)( 0d * width));
        views.get("lbl_tipo_o").vw.setHeight((int)((10*height)/100d));
        views.get("lbl_tipo_o").vw.setWidth((int)((40*width)/100d));
        //lst_operazione
        views.get("lst_operazione").vw.setTop((int)((3*views.get("label1").vw.getHeight())+ Double.parseDouble(rmargin5)));
        // lst_operazione follows lbl_tipo_o at left 200 with width 125 for width 500.
        // lst_risoluzione follows it at 325 and ends at 450.
        views.get("lst_operazione").vw.setLeft(views.get("lbl_tipo_o").vw.getWidth());
        views.get("lst_operazione").vw.setHeight((int)((10*height)/100d));
        views.get("lst_operazione").vw.setWidth((int)((25*width)/100d));
        //lst_risoluzione
        views.get("lst_risoluzione").vw.setTop((int)((3*views.get("label1").vw.getHeight()) + Double.parseDouble(rmargin5)));
        views.get("lst_risoluzione").vw.setLeft(views.get("lbl_tipo_o").vw.getWidth() + views.get("lst_operazione").vw.getWidth());
        views.get("lst_risoluzione").vw.setHeight((int)((10*height)/100d));
        views.get("lst_risoluzione").vw.setWidth((int)((25*width)/100d));
    }

}
