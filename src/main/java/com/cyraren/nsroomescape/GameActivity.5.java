package com.cyraren.nsroomescape;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Each private method wires the views of one room layout, and reads and writes puzzle and item
 * state kept in global. Each method looks up ids that its layout must provide.
 */
public class GameActivity extends Activity {
    Global global;
    private RelativeLayout aboutFrame;

    private ImageButton item3, item5, item7, item10;

    /**
     * Created when the activity is constructed, so its delayed runnables run on the UI thread and
     * may touch views.
     */
    Handler handler = new Handler();

    /**
     * Four-slot puzzle: s3a to s3d each cycle through 1..4, and the solution is 1, 2, 4, 3.
     */
    private void r1drops3cl2(){
        ImageView scene1 = (ImageView)findViewById(R.id.scene1);
        ImageView scene2 = (ImageView)findViewById(R.id.scene2);
        ImageView scene3 = (ImageView)findViewById(R.id.scene3);
        ImageView scene4 = (ImageView)findViewById(R.id.scene4);

        ImageButton cp1 = (ImageButton)findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton)findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton)findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton)findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton)findViewById(R.id.cp5);

        ImageButton back = (ImageButton)findViewById(R.id.back);

        //突っ込んだ部品がどこまで入ってるのか
        switch(global.s3a) {
            case  1 : scene1.setBackgroundResource(R.drawable.r1drops3cl2_11); break;
            case  2 : scene1.setBackgroundResource(R.drawable.r1drops3cl2_12); break;
            case  3 : scene1.setBackgroundResource(R.drawable.r1drops3cl2_13); break;
            case  4 : scene1.setBackgroundResource(R.drawable.r1drops3cl2_14); break;
            // A value outside 1..4, such as an untouched 0, leaves the layout's own background in
            // place.
            default : break;
        }
        switch(global.s3b) {
            case  1 : scene2.setBackgroundResource(R.drawable.r1drops3cl2_21); break;
            case  2 : scene2.setBackgroundResource(R.drawable.r1drops3cl2_22); break;
            case  3 : scene2.setBackgroundResource(R.drawable.r1drops3cl2_23); break;
            case  4 : scene2.setBackgroundResource(R.drawable.r1drops3cl2_24); break;
            default : break;
        }
        switch(global.s3c) {
            case  1 : scene3.setBackgroundResource(R.drawable.r1drops3cl2_31); break;
            case  2 : scene3.setBackgroundResource(R.drawable.r1drops3cl2_32); break;
            case  3 : scene3.setBackgroundResource(R.drawable.r1drops3cl2_33); break;
            case  4 : scene3.setBackgroundResource(R.drawable.r1drops3cl2_34); break;
            default : break;
        }
        switch(global.s3d) {
            case  1 : scene4.setBackgroundResource(R.drawable.r1drops3cl2_41); break;
            case  2 : scene4.setBackgroundResource(R.drawable.r1drops3cl2_42); break;
            case  3 : scene4.setBackgroundResource(R.drawable.r1drops3cl2_43); break;
            case  4 : scene4.setBackgroundResource(R.drawable.r1drops3cl2_44); break;
            default : break;
        }

        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // The value wraps from 4 back to 1. Starting from 0, the first tap gives 1.
                if(global.s3a == 4){global.s3a = 1;}
                else                 {global.s3a++;}
                switch(global.s3a) {
                    case  1 : findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drops3cl2_11); break;
                    case  2 : findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drops3cl2_12); break;
                    case  3 : findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drops3cl2_13); break;
                    case  4 : findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drops3cl2_14); break;
                    default : break;
                }
            }
        });
        cp2.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                if(global.s3b == 4){global.s3b = 1;}
                else                 {global.s3b++;}
                switch(global.s3b) {
                    case  1 : findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1drops3cl2_21); break;
                    case  2 : findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1drops3cl2_22); break;
                    case  3 : findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1drops3cl2_23); break;
                    case  4 : findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1drops3cl2_24); break;
                    default : break;
                }
            }
        });
        cp3.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                if(global.s3c == 4){global.s3c = 1;}
                else                 {global.s3c++;}
                switch(global.s3c) {
                    case  1 : findViewById(R.id.scene3).setBackgroundResource(R.drawable.r1drops3cl2_31); break;
                    case  2 : findViewById(R.id.scene3).setBackgroundResource(R.drawable.r1drops3cl2_32); break;
                    case  3 : findViewById(R.id.scene3).setBackgroundResource(R.drawable.r1drops3cl2_33); break;
                    case  4 : findViewById(R.id.scene3).setBackgroundResource(R.drawable.r1drops3cl2_34); break;
                    default : break;
                }
            }
        });
        cp4.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                if(global.s3d == 4){global.s3d = 1;}
                else                 {global.s3d++;}
                switch(global.s3d) {
                    case  1 : findViewById(R.id.scene4).setBackgroundResource(R.drawable.r1drops3cl2_41); break;
                    case  2 : findViewById(R.id.scene4).setBackgroundResource(R.drawable.r1drops3cl2_42); break;
                    case  3 : findViewById(R.id.scene4).setBackgroundResource(R.drawable.r1drops3cl2_43); break;
                    case  4 : findViewById(R.id.scene4).setBackgroundResource(R.drawable.r1drops3cl2_44); break;
                    default : break;
                }
            }
        });
        cp5.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // The press flash shows on every check and is hidden again 200 ms later.
                findViewById(R.id.scene5).setVisibility(ImageView.VISIBLE);

                // On the solution, the check button is disabled at once so repeated presses within
                // the 200 ms cannot queue a second layout change.
                if(global.s3a == 1 && global.s3b == 2 && global.s3c == 4 && global.s3d == 3){
                    v.setOnClickListener(null);
                }
                handler.postDelayed(new Runnable(){
                    @Override public void run(){
                        findViewById(R.id.scene5).setVisibility(ImageView.INVISIBLE);
                        // This re-reads the slots when the runnable fires, so only a combination
                        // that is still set after 200 ms opens the next view.
                        if(global.s3a == 1 && global.s3b == 2 && global.s3c == 4 && global.s3d == 3){
                            onChange(R.layout.r1drops3op);
                        }
                    }
                },200);
            }
        });

        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1drop);
                // Navigation listeners remove themselves after the first tap so a double tap
                // cannot call onChange twice.
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Opened compartment. item7 == -2 means item7 can still be taken; item5 == 0 means item5 can.
     */
    private void r1drops3op(){
        ImageView scene1  = (ImageView)findViewById(R.id.scene1);
        ImageButton cp1   = (ImageButton)findViewById(R.id.cp1);
        ImageButton back  = (ImageButton)findViewById(R.id.back);

        // item7 is offered before item5. The _12 image shows the compartment with only item5 left.
        if(global.item7 == -2){
            scene1.setBackgroundResource(R.drawable.r1drops3op_11);
            scene1.setVisibility(ImageView.VISIBLE);
        }else if(global.item5 == 0){
            scene1.setBackgroundResource(R.drawable.r1drops3op_12);
            scene1.setVisibility(ImageView.VISIBLE);
        }else{
            // With neither item left, the tap area is hidden and the listener below stays
            // unreachable.
            cp1.setVisibility(ImageButton.INVISIBLE);
        }

        // The listener is kept after item7 is taken so a second tap can take item5. It is removed
        // only after item5.
        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                if(global.item7 == -2){
                    // item7 goes from -2 to 2 here, not to 1.
                    global.item7 = 2;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drops3op_12);
                    item7.setImageResource(R.drawable.l_item7_2);
                    if(global.chime)global.chmStart();
                    // aboutFrame is set to the number of the item just taken before selectRelease
                    // and onViewItem run.
                    global.aboutFrame = 7;
                    selectRelease();
                    onViewItem();
                }else if(global.item5 == 0){
                    global.item5 = 1;
                    findViewById(R.id.scene1).setVisibility(ImageView.INVISIBLE);
                    item5.setImageResource(R.drawable.l_item5_1);
                    if(global.chime)global.chmStart();
                    global.aboutFrame = 5;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1drops3cl2);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1dropcd(){
        ImageButton back = (ImageButton)findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1drop);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Hub view with three branches. Each button drops only its own listener; the others stay live
     * until the layout changes.
     */
    private void r1lk(){
        ImageButton cp1  = (ImageButton)findViewById(R.id.cp1);
        ImageButton cp2  = (ImageButton)findViewById(R.id.cp2);
        ImageButton cp3  = (ImageButton)findViewById(R.id.cp3);
        ImageButton back = (ImageButton)findViewById(R.id.back);
        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1lkcc);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1lks5cl);
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1lks1cl);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Clock view. tokei is 0 when closed and 1 when open. Opening shows item10 only while item10
     * == 0.
     */
    private void r1lkcc() {
        ImageButton cp1 = (ImageButton)findViewById(R.id.cp1);
        ImageButton back = (ImageButton)findViewById(R.id.back);
        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                switch(global.tokei){
                    // The break inside the if is redundant with the one after it; both branches
                    // leave the switch.
                    case 0 :
                        global.tokei = 1;
                        if(global.item10 == 0){findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lkcc_12);break;}
                        else{findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lkcc_13);}
                        break;
                    // While open, a tap takes item10 if it is still there and leaves tokei at 1.
                    // Otherwise it closes the clock.
                    case 1 :
                        if(global.item10 == 0) {
                            global.item10 = 1;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lkcc_13);
                            item10.setImageResource(R.drawable.l_item10_1);
                            if(global.chime)global.chmStart();
                            global.aboutFrame = 10;
                            selectRelease();
                            onViewItem();
                            break;
                        }else{
                            global.tokei =0;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lkcc_11);
                            break;
                        }
                    default : break;
                }
            }
        });
        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // While open, back only closes the clock; a second back leaves the view. This
                // listener is kept when closing so it can fire again.
                if(global.tokei == 1){
                    global.tokei=0;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lkcc_11);
                }else{
                    onChange(R.layout.r1lk);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * Three-digit lock. s5a to s5c each cycle 0..9, and the code is 8, 5, 3. The digits are shown
     * on entry so a return visit shows the last setting.
     */
    private void r1lks5cl(){
        ImageButton cp1  = (ImageButton)findViewById(R.id.cp1);
        ImageButton cp2  = (ImageButton)findViewById(R.id.cp2);
        ImageButton cp3  = (ImageButton)findViewById(R.id.cp3);
        ImageButton cp4  = (ImageButton)findViewById(R.id.cp4);
        ImageButton back = (ImageButton)findViewById(R.id.back);

        TextView passA = (TextView)findViewById(R.id.s5a);
        String passa = String.valueOf(global.s5a);
        passA.setText(passa);
        TextView passB = (TextView)findViewById(R.id.s5b);
        String passb = String.valueOf(global.s5b);
        passB.setText(passb);
        TextView passC = (TextView)findViewById(R.id.s5c);
        String passc = String.valueOf(global.s5c);
        passC.setText(passc);

        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // The digit wraps from 9 to 0. For example, 9 then a tap gives 0, and a second tap
                // gives 1.
                if(global.s5a == 9){global.s5a = 0;}
                else                {global.s5a += 1;}
                TextView passA = (TextView)findViewById(R.id.s5a);
                String passa = String.valueOf(global.s5a);
                passA.setText(passa);
            }
        });

        cp2.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                if(global.s5b == 9){global.s5b = 0;}
                else                {global.s5b += 1;}
                TextView passB = (TextView)findViewById(R.id.s5b);
                String passb = String.valueOf(global.s5b);
                passB.setText(passb);
            }
        });

        cp3.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                if(global.s5c == 9){global.s5c = 0;}
                else                {global.s5c += 1;}
                TextView passC = (TextView)findViewById(R.id.s5c);
                String passc = String.valueOf(global.s5c);
                passC.setText(passc);
            }
        });

        cp4.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                findViewById(R.id.scene1).setVisibility(ImageView.VISIBLE);
                // Same pattern as the slot puzzle: disable on the right code, flash for 200 ms,
                // then re-check before changing layout.
                if(global.s5a == 8 && global.s5b == 5 && global.s5c == 3){v.setOnClickListener(null);}
                handler.postDelayed(new Runnable(){
                    @Override public void run(){
                        findViewById(R.id.scene1).setVisibility(ImageView.INVISIBLE);
                        if(global.s5a == 8 && global.s5b == 5 && global.s5c == 3){onChange(R.layout.r1lks5op);}
                    }
                },200);
            }
        });
        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1lk);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Opened lock. Shows item3 and its tap area only while item3 == 0, so a return visit after
     * taking it shows an empty interior.
     */
    private void r1lks5op(){
        ImageView scene1 = (ImageView)findViewById(R.id.scene1);
        ImageButton cp1  = (ImageButton)findViewById(R.id.cp1);
        ImageButton back = (ImageButton)findViewById(R.id.back);
        if(global.item3 == 0){
            scene1.setVisibility(ImageView.VISIBLE);
            cp1.setVisibility(ImageButton.VISIBLE);
        }else{
            scene1.setVisibility(ImageView.INVISIBLE);
            cp1.setVisibility(ImageButton.INVISIBLE);
        }

        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // item3 is marked taken before the view updates. Removing the listener makes this
                // a one-time pickup.
                global.item3 = 1;
                findViewById(R.id.scene1).setVisibility(ImageView.INVISIBLE);
                item3.setImageResource(R.drawable.l_item3_1);
                if(global.chime)global.chmStart();
                global.aboutFrame = 3;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1lks5cl);
                v.setOnClickListener(null);
            }
        });
    }

}
