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
 * Each method below wires one layout's views; scene and dial state lives in global, so it survives
 * leaving and re-entering a layout.
 */
public class GameActivity extends Activity {

    private RelativeLayout aboutFrame;
    Global global;
    /**
     * Created during construction on the main thread, so the delayed checks posted here run on the
     * UI thread and may touch views.
     */
    Handler handler = new Handler();

    /**
     * Inventory slot buttons; picking up item N swaps its slot image to the l_itemN_1 drawable.
     */
    private ImageButton item4;
    private ImageButton item12;
    private ImageButton item14;
    private ImageButton item15;
    private ImageButton item16;
    private ImageButton item7;

    //r1---------------------------------------------------------------------

    // three-digit dial, confirmed with cp4
    private void r1lks1cl() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        TextView passA = (TextView) findViewById(R.id.s1a);
        String passa = String.valueOf(global.s1a);
        passA.setText(passa);

        TextView passB = (TextView) findViewById(R.id.s1b);
        String passb = String.valueOf(global.s1b);
        passB.setText(passb);

        TextView passC = (TextView) findViewById(R.id.s1c);
        String passc = String.valueOf(global.s1c);
        passC.setText(passc);

        // Press order does not matter; only the three values at the moment cp4 is pressed count.
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.s1a == 9) {
                    global.s1a = 0;
                } else {
                    global.s1a++;
                }
                TextView passA = (TextView) findViewById(R.id.s1a);
                String passa = String.valueOf(global.s1a);
                passA.setText(passa);
            }//onclick
        });//click listener

        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.s1b == 9) {
                    global.s1b = 0;
                } else {
                    global.s1b++;
                }
                TextView passB = (TextView) findViewById(R.id.s1b);
                String passb = String.valueOf(global.s1b);
                passB.setText(passb);

            }//onclick
        });//click listener

        cp3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.s1c == 9) {
                    global.s1c = 0;
                } else {
                    global.s1c++;
                }
                TextView passC = (TextView) findViewById(R.id.s1c);
                String passc = String.valueOf(global.s1c);
                passC.setText(passc);
            }//onclick
        });//click listener

        cp4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // scene1 is shown for 200 ms as press feedback, and the answer is checked only
                // after it is hidden again.
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                // Two codes open the box: 2-9-6 while item15 is 0, and 8-3-0 once item15 is 1. On
                // a match the listener is removed so repeated presses cannot queue a second layout
                // change.
                if (global.s1a == 2 && global.s1b == 9 && global.s1c == 6&&global.item15==0) {

                    v.setOnClickListener(null);
                }else if(global.s1a == 8 && global.s1b == 3 && global.s1c == 0&&global.item15==1&&global.item16==0){
                    v.setOnClickListener(null);
                }
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        // The values are checked again when the delay ends, so moving a dial
                        // within the 200 ms changes the result.
                        if (global.s1a == 2 && global.s1b == 9 && global.s1c == 6&&global.item15==0) {
                            onChange(R.layout.r1lks1op);


                        }else if(global.s1a == 8 && global.s1b == 3 && global.s1c == 0&&global.item15==1&&(global.item16==0||global.item16==-1)){


                            // -1 marks item16 as available in the open box but not yet taken;
                            // r1lks1op reads this state.
                            global.item16=-1;
                            onChange(R.layout.r1lks1op);

                        }
                    }
                }, 200);//handler
            }//onclick
        });//click listener

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1lk);
                v.setOnClickListener(null);
            }//onclick
        });//click listener
    }//r1lks1cl

    private void r1lks1op() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // The box contents show in a fixed order: item14, then item7, then item16 (only after the
        // 8-3-0 code). Each drawable matches the first item not yet taken.
        if (global.item14 == 0) {
            scene1.setBackgroundResource(R.drawable.r1lks1op_11);
            scene1.setVisibility(View.VISIBLE);
        }else if(global.item7==0){
            scene1.setBackgroundResource(R.drawable.r1lks1op_12);
            scene1.setVisibility(View.VISIBLE);
        }else if(global.item16==-1){
            scene1.setBackgroundResource(R.drawable.r1lks1op_13);
            scene1.setVisibility(View.VISIBLE);
        } else {
            scene1.setVisibility(View.INVISIBLE);
        }
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking item14 keeps this listener and shows the item7 image, so the next tap on
                // the same spot takes item7.
                if (global.item14 == 0) {
                    global.item14 = 1;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lks1op_12);
                    item14.setImageResource(R.drawable.l_item14_1);
                    if (global.chime) global.chmStart();
                    global.aboutFrame = 14;
                    selectRelease();
                    onViewItem();
                }else if(global.item7==0){
                    global.item7=1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item7.setImageResource(R.drawable.l_item7_1);
                    if (global.chime) global.chmStart();
                    global.aboutFrame = 7;
                    selectRelease();
                    onViewItem();
                    // After item7 or item16 the listener is removed, so a later item is picked up
                    // only after the layout is opened again.
                    v.setOnClickListener(null);
                }else if(global.item16==-1){
                    // 1 means taken; the -1 state is never set again by this code.
                    global.item16=1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item16.setImageResource(R.drawable.l_item16_1);
                    if (global.chime) global.chmStart();
                    global.aboutFrame = 16;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1lks1cl);
                v.setOnClickListener(null);
            }//onclick
        });//back click
    }//r1lks1op

    //r1---------------------------------------------------------------------

    //r2---------------------------------------------------------------------
    private void r2() {
        // global.tori == 1 marks the three-dial puzzle as solved; it picks the open or closed
        // layout below.
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton left = (ImageButton) findViewById(R.id.left);
        ImageButton right = (ImageButton) findViewById(R.id.right);

        if(global.tori==1){
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.tori==1) {
                    onChange(R.layout.r2toriop); //종이안열림
                }else {
                    onChange(R.layout.r2toricl); //종이닫힘
                }
                v.setOnClickListener(null);
            }//onclick
        });//click listener

        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2ta); //테이블
                v.setOnClickListener(null);
            }//onclick
        });//click listener

        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack names the room last entered with left or right; the table's back
                // button returns there.
                global.sceneBack="r3";
                onChange(R.layout.r3);
                v.setOnClickListener(null);
            }//onclick
        });//click listener

        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack="r1";
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }//onclick
        });//click listener
    }

    private void r2toricl() {

        // Dial values are 1..4. A value of 1 has no drawable and hides its image; 2..4 each select
        // one drawable.
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageView scene3 = (ImageView) findViewById(R.id.scene3);

        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        switch (global.tori1){  //tori1
            case 2:
                scene1.setBackgroundResource(R.drawable.r2toricl_12);
                break;
            case 3:
                scene1.setBackgroundResource(R.drawable.r2toricl_13);
                break;
            case 4:
                scene1.setBackgroundResource(R.drawable.r2toricl_14);
                break;
        }
        if(global.tori1==1){
            scene1.setVisibility(View.INVISIBLE);
        }else{
            scene1.setVisibility(View.VISIBLE);
        }

        switch (global.tori2){ //tori2
            case 2:
                scene2.setBackgroundResource(R.drawable.r2toricl_22);
                break;
            case 3:
                scene2.setBackgroundResource(R.drawable.r2toricl_23);
                break;
            case 4:
                scene2.setBackgroundResource(R.drawable.r2toricl_24);
                break;
        }
        if(global.tori2==1){
            scene2.setVisibility(View.INVISIBLE);
        }else{
            scene2.setVisibility(View.VISIBLE);
        }

        switch (global.tori3){ //tori3
            case 2:
                scene3.setBackgroundResource(R.drawable.r2toricl_32);
                break;
            case 3:
                scene3.setBackgroundResource(R.drawable.r2toricl_33);
                break;
            case 4:
                scene3.setBackgroundResource(R.drawable.r2toricl_34);
                break;
        }
        if(global.tori3==1){
            scene3.setVisibility(View.INVISIBLE);
        }else{
            scene3.setVisibility(View.VISIBLE);
        }

        // Each press moves one dial 1→2→3→4→1 and then checks the answer, so the puzzle is solved
        // by the press that completes 2-2-2.
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.tori1 == 4) {
                    global.tori1 = 1;
                } else {
                    global.tori1++;
                }
                // When solved, the layout changes at once and the dial image is not updated.
                if (global.tori1 == 2 && global.tori2 == 2 && global.tori3 == 2) {   //222일치
                    global.tori = 1;
                    onChange(R.layout.r2toriop);
                    v.setOnClickListener(null);
                } else {//아닐경우 그림바뀜
                    switch (global.tori1) {
                        case 2:
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2toricl_12);
                            break;
                        case 3:
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2toricl_13);
                            break;
                        case 4:
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2toricl_14);
                            break;
                    }
                    if (global.tori1 == 1) {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    }else{
                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    }
                }
            }

        });//click listener


        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.tori2 == 4) {
                    global.tori2 = 1;
                } else {
                    global.tori2++;
                }
                if (global.tori1 == 2 && global.tori2 == 2 && global.tori3 == 2) {   //222일치
                    global.tori = 1;
                    onChange(R.layout.r2toriop);
                    v.setOnClickListener(null);
                } else {
                    switch (global.tori2){
                        case 2:
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2toricl_22);
                            break;
                        case 3:
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2toricl_23);
                            break;
                        case 4:
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2toricl_24);
                            break;
                    }
                    if (global.tori2 == 1) {
                        findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                    }else{
                        findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                    }
                }
            }
        });//click listener


        cp3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.tori3 == 4) {
                    global.tori3 = 1;
                } else {
                    global.tori3++;
                }
                if (global.tori1 == 2 && global.tori2 == 2 && global.tori3 == 2) {   //222일치
                    global.tori = 1;
                    onChange(R.layout.r2toriop);
                    v.setOnClickListener(null);
                } else {
                    switch (global.tori3){
                        case 2:
                            findViewById(R.id.scene3).setBackgroundResource(R.drawable.r2toricl_32);
                            break;
                        case 3:
                            findViewById(R.id.scene3).setBackgroundResource(R.drawable.r2toricl_33);
                            break;
                        case 4:
                            findViewById(R.id.scene3).setBackgroundResource(R.drawable.r2toricl_34);
                            break;
                    }
                    if (global.tori3 == 1) {
                        findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
                    }else{
                        findViewById(R.id.scene3).setVisibility(View.VISIBLE);
                    }
                }
            }
        });//click listener

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }//onclick
        });//back click
    }

    private void r2toriop() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        // item12 is shown only until it has been picked up (0 = not taken, 1 = taken).
        if (global.item12 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }else{
            scene1.setVisibility(View.INVISIBLE);
            cp1.setVisibility(View.INVISIBLE);
        }



       cp1.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               global.item12 = 1;
               findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
               item12.setImageResource(R.drawable.l_item12_1);
               if (global.chime) global.chmStart();
               global.aboutFrame = 12;
               selectRelease();
               onViewItem();
               v.setOnClickListener(null);
           }
       });


        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While item12 is still there, back picks it up instead of leaving and keeps its
                // listener, so the next back press leaves. Once inside, the item cannot be
                // skipped.
                if(global.item12==0){
                    global.item12 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item12.setImageResource(R.drawable.l_item12_1);
                    if (global.chime) global.chmStart();
                    global.aboutFrame = 12;
                    selectRelease();
                    onViewItem();
                }else{
                    onChange(R.layout.r2);
                    v.setOnClickListener(null);
                }

            }
        });
    }

    private void r2ta() {

        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);

        ImageButton back = (ImageButton) findViewById(R.id.back);


        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2taflw);
                v.setOnClickListener(null);
            }//onclick
        });//click listener

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // book == 1 means a book view is open on top of the table. Back closes it and
                // stays in this layout, restoring scene1 and the cp buttons.
                if (global.book==1){
                    global.book=0;

                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1ta_11);
                    findViewById(R.id.cp1).setVisibility(View.VISIBLE);
                    findViewById(R.id.cp2).setVisibility(View.VISIBLE);
                    findViewById(R.id.cp3).setVisibility(View.INVISIBLE);

                }else{
                    // sceneBack must be non-null, since a switch on a null String throws
                    // NullPointerException. Any value other than r1..r4 leaves the layout
                    // unchanged.
                    int prepaBackScene=0;
                    switch(global.sceneBack){
                        case "r1": prepaBackScene = 1; break;
                        case "r2": prepaBackScene = 2; break;
                        case "r3": prepaBackScene = 3; break;
                        case "r4": prepaBackScene = 4; break;
                        default: prepaBackScene = -1; break;
                    }
                    switch(prepaBackScene){
                        case 1: onChange(R.layout.r1); break;
                        case 2: onChange(R.layout.r2); break;
                        case 3: onChange(R.layout.r3); break;
                        case 4: onChange(R.layout.r4); break;
                        default: break;
                    }
                    v.setOnClickListener(null);
                }
            }
        });

    }

    private void r2taflw() {

        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);


        // item4 is shown only until it has been picked up. Its button is hidden with it, so no
        // second pickup is possible.
        if (global.item4 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }else{
            scene1.setVisibility(View.INVISIBLE);
            cp1.setVisibility(View.INVISIBLE);
        }

       cp1.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               // The pickup steps match the other items: set the flag, hide the scene image,
               // update the slot icon, chime if enabled, and store the item number in aboutFrame
               // before selectRelease and onViewItem run.
               global.item4 = 1;
               findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
               item4.setImageResource(R.drawable.l_item4_1);
               if (global.chime) global.chmStart();
               global.aboutFrame = 4;
               selectRelease();
               onViewItem();
              v.setOnClickListener(null);
           }
       });

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2ta);
                v.setOnClickListener(null);
            }//onclick
        });//back click
    }
}
