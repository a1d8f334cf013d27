package com.cyraren.nsroomescape;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One screen whose layout changes per scene. Each scene method wires the buttons of its layout.
 * Puzzle state is kept in global and read again on each visit.
 */
public class GameActivity extends Activity {
    /**
     * Inventory buttons whose icons change as items move between states.
     */
    private ImageButton item6,item7,item8,item9,item14;
    private RelativeLayout aboutFrame;

    Global global;
    /**
     * Created with the activity, so delayed tasks run on the UI thread.
     */
    Handler handler = new Handler();

    private void r1ta() {
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton back = findViewById(R.id.back);

        //중앙 메모
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering the memo close-up hides the memo and book spots and shows only cp3.
                // Back resets all three.
                global.book = 1;
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1ta_12);
                findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                findViewById(R.id.cp3).setVisibility(View.VISIBLE);
            }
        });

        //책 3개
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is dropped after switching scenes so a second tap can't fire the
                // change again. The same goes for the other back and scene buttons.
                onChange(R.layout.r1taup);
                v.setOnClickListener(null);
            }
        });

        //백조 입뭉치
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // book stays 1 here, so the next back still returns to the desk view.
                findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1ta_13);
            }
        });

        //뒤로가기
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // book 1 means the memo close-up is shown. Back first restores the desk view and
                // does not leave the scene.
                if(global.book == 1) {
                    global.book = 0;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1ta_11);
                    findViewById(R.id.cp1).setVisibility(View.VISIBLE);
                    findViewById(R.id.cp2).setVisibility(View.VISIBLE);
                    findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
                }else{
                    // sceneBack must be "r1" to "r4". For any other value no layout is loaded, yet
                    // the listener is still removed below.
                    switch (global.sceneBack) {
                        case "r1":
                            onChange(R.layout.r1);
                            break;
                        case "r2":
                            onChange(R.layout.r2);
                            break;
                        case "r3":
                            onChange(R.layout.r3);
                            break;
                        case "r4":
                            onChange(R.layout.r4);
                            break;
                    }
                    v.setOnClickListener(null);
                }
            }
        });
    }

    private void r1taup() {
        ImageButton back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drcl() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // totte 2 means the item is fully inserted, so its picture is shown when the drawer view
        // opens.
        if(global.totte == 2){
            scene1.setVisibility(View.VISIBLE);
        }

        //서랍 체크
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // totte 0 leads to the insertion close-up and 2 to the opened drawer. Any other
                // value does nothing.
                switch (global.totte) {
                    case 0:
                        onChange(R.layout.r1drclup);
                        break;
                    case 2:
                        onChange(R.layout.r1drop);
                        v.setOnClickListener(null);
                        break;
                }
            }
        });

        //뒤로가기
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drclup() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        //꽂기
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot moves from totte 0 to 1 when item14 at state 2 is inserted, then from 1
                // to 2 when item 12 is selected. Any other selection leaves totte as it is.
                switch (global.totte) {
                    case 0:
                        if (global.selected == 14 && global.item14 == 2) {
                            global.totte = 1;
                            global.item14 = -1;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drclup_11);
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                            item14.setImageResource(R.drawable.c_item_base);
                            selectRelease();
                        }
                        break;
                    case 1:
                        if (global.selected == 12) {
                            global.totte = 2;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drclup_12);
                        }
                        break;
                }
            }
        });

        //뒤로가기
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At totte 1, back undoes the insertion: item14 returns to state 2 with its icon,
                // and the overlay is hidden. The scene is left only at totte 0 or 2, so r1drcl
                // never sees totte 1 from here.
                if (global.totte == 1) {
                    global.totte = 0;
                    global.item14 = 2;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item14.setImageResource(R.drawable.l_item14_2);
                } else {
                    onChange(R.layout.r1drcl);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    private void r1drop(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene7 = findViewById(R.id.scene7);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton back = findViewById(R.id.back);

        //서랍 상태 체크
        switch (global.s4){
            case 1:
                scene1.setBackgroundResource(R.drawable.r1drop_11);
                break;
            case 2:
                scene1.setBackgroundResource(R.drawable.r1drop_12);
                break;
            case 3:
                scene1.setBackgroundResource(R.drawable.r1drop_13);
                break;
            case 4:
                scene1.setBackgroundResource(R.drawable.r1drop_14);
                break;
            case 5:
                scene1.setBackgroundResource(R.drawable.r1drop_15);
                break;
            case 6:
                scene1.setBackgroundResource(R.drawable.r1drop_16);
                break;
            case 7:
                scene1.setBackgroundResource(R.drawable.r1drop_17);
                break;

        }

        if(global.s4 >= 1){
            scene1.setVisibility(View.VISIBLE);
        }

        //3칸 서랍에 아이템이 남아 있는지
        if(global.item9 == -1){
            scene7.setVisibility(View.VISIBLE);
        }

        //1칸 서랍
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drops4);
                v.setOnClickListener(null);
            }
        });

        //2칸 서랍
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drops7);
                v.setOnClickListener(null);
            }
        });

        //3칸 서랍
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the item is still here, the first tap takes it (item9 becomes 2) instead
                // of opening the drawer. Later taps open the locked or unlocked close-up, chosen
                // by s3.
                if(global.item9 == -1){
                    global.item9 = 2;
                    findViewById(R.id.scene7).setVisibility(View.INVISIBLE);
                    item9.setImageResource(R.drawable.l_item9_2);

                    // The chime plays only when global.chime is set. aboutFrame is set to the item
                    // number before onViewItem is called.
                    if(global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame =9;
                    selectRelease();
                    onViewItem();
                }else {
                    if(global.s3 == 0) {
                        onChange(R.layout.r1drops3cl1);
                    }else{
                        onChange(R.layout.r1drops3cl2);
                    }
                    v.setOnClickListener(null);
                }
            }
        });

        //딱딱하게생긴카드 위치
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1dropcd);
                v.setOnClickListener(null);
            }
        });

        //뒤로가기
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drcl);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drops4(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        //상자에 아이템이 있는지 체크
        switch (global.s4up){
            case "1":
                scene2.setBackgroundResource(R.drawable.r1drops4_a1);
                global.s4 = 1;
                break;
            case "12":
                scene2.setBackgroundResource(R.drawable.r1drops4_a12);
                global.s4 = 4;
                break;
            case "123":
                scene2.setBackgroundResource(R.drawable.r1drops4_a123);
                global.s4 = 7;
                cp1.setVisibility(View.INVISIBLE);
                // With all three items in, placing is turned off. The pickup spot is offered only
                // while match is 0, and picking up sets it to 1, so it can happen once.
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
            case "13":
                scene2.setBackgroundResource(R.drawable.r1drops4_a13);
                global.s4 = 5;
                break;
            case "132":
                scene2.setBackgroundResource(R.drawable.r1drops4_a132);
                global.s4 = 7;
                cp1.setVisibility(View.INVISIBLE);
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                scene2.setBackgroundResource(R.drawable.r1drops4_a2);
                global.s4 = 2;
                break;
            case "21":
                scene2.setBackgroundResource(R.drawable.r1drops4_a21);
                global.s4 = 4;
                break;
            case "213":
                scene2.setBackgroundResource(R.drawable.r1drops4_a213);
                global.s4 = 7;
                cp1.setVisibility(View.INVISIBLE);
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
            case "23":
                scene2.setBackgroundResource(R.drawable.r1drops4_a23);
                global.s4 = 6;
                break;
            case "231":
                scene2.setBackgroundResource(R.drawable.r1drops4_a231);
                global.s4 = 7;
                cp1.setVisibility(View.INVISIBLE);
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                scene2.setBackgroundResource(R.drawable.r1drops4_a3);
                global.s4 = 3;
                break;
            case "31":
                scene2.setBackgroundResource(R.drawable.r1drops4_a31);
                global.s4 = 5;
                break;
            case "312":
                scene2.setBackgroundResource(R.drawable.r1drops4_a312);
                global.s4 = 7;
                cp1.setVisibility(View.INVISIBLE);
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
            case "32":
                scene2.setBackgroundResource(R.drawable.r1drops4_a32);
                global.s4 = 6;
                break;
            case "321":
                scene2.setBackgroundResource(R.drawable.r1drops4_a321);
                global.s4 = 7;
                cp1.setVisibility(View.INVISIBLE);
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
        }

        // The overlay is shown only once at least one item has been placed.
        if(global.s4up.equals("")){
            scene2.setVisibility(View.INVISIBLE);
        }else{
            scene2.setVisibility(View.VISIBLE);
        }

        //물건 놓기
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only item6 is taken in any state; item7 must be at state 2 and item8 at state 1.
                // Each placement appends its digit and reloads this scene so the overlay and s4
                // are recomputed.
                switch (global.selected) {
                    case 6:
                        global.s4up = global.s4up + "1";
                        global.item6 = -1;
                        item6.setImageResource(R.drawable.c_item_base);
                        selectRelease();
                        onChange(R.layout.r1drops4);
                        v.setOnClickListener(null);
                        break;
                    case 7:
                        if(global.item7 == 2) {
                            global.s4up = global.s4up + "3";
                            global.item7 = -1;
                            item7.setImageResource(R.drawable.c_item_base);
                            selectRelease();
                            onChange(R.layout.r1drops4);
                            v.setOnClickListener(null);
                        }
                        break;
                    case 8:
                        if(global.item8 == 1) {
                            global.s4up = global.s4up + "2";
                            global.item8 = -1;
                            item8.setImageResource(R.drawable.c_item_base);
                            selectRelease();
                            onChange(R.layout.r1drops4);
                            v.setOnClickListener(null);
                        }
                        break;
                }
            }
        });

        //물건 집기
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking up sets item8 to state 2, which the placing handler does not accept (it
                // needs state 1).
                global.item8 = 2;
                global.match = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item8.setImageResource(R.drawable.l_item8_2);

                if(global.chime) {
                    global.chmStart();
                }
                global.aboutFrame =8;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drop);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drops7(){
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton back = findViewById(R.id.back);

        TextView passA = findViewById(R.id.s7upa);
        // The three dials show their stored digits on entry, so settings persist between visits.
        String passa = String.valueOf(global.s7a);
        passA.setText(passa);
        TextView passB = findViewById(R.id.s7upb);
        String passb = String.valueOf(global.s7b);
        passB.setText(passb);
        TextView passC = findViewById(R.id.s7upc);
        String passc = String.valueOf(global.s7c);
        passC.setText(passc);

        //숫자 올리GO
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dial steps 0 to 6, skips 7, then 8, 9 and wraps to 0. For example, 5, 6, 8,
                // 9, 0.
                if(global.s7a == 9 ){
                    global.s7a = 0;
                }else if(global.s7a == 6){
                    global.s7a = 8;
                }else{
                    global.s7a++;
                }

                TextView passA = findViewById(R.id.s7upa);
                String passa = String.valueOf(global.s7a);
                passA.setText(passa);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dial skips 5: 3, 4, 6, ... 9, 0.
                if(global.s7b == 9 ){
                    global.s7b = 0;
                }else if(global.s7b == 4){
                    global.s7b = 6;
                }else{
                    global.s7b++;
                }

                TextView passB = findViewById(R.id.s7upb);
                String passb = String.valueOf(global.s7b);
                passB.setText(passb);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dial skips 4: 2, 3, 5, ... 9, 0.
                if(global.s7c == 9 ){
                    global.s7c = 0;
                }else if(global.s7c == 3){
                    global.s7c = 5;
                }else{
                    global.s7c++;
                }

                TextView passC = findViewById(R.id.s7upc);
                String passc = String.valueOf(global.s7c);
                passC.setText(passc);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drop);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drops3cl1(){
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        //자물쇠 체크
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock overlay shows for 200 ms and is hidden again by the handler.
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    }
                }, 200);
            }
        });

        //드라이버3 열쇠 구멍
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only item7 at state 1 opens the lock. It is set to -2, not -1, and s3 = 1 makes
                // r1drop open r1drops3cl2 from now on.
                if(global.selected == 7 && global.item7 == 1){
                    global.s3 = 1;
                    global.item7 = -2;
                    item7.setImageResource(R.drawable.c_item_base);
                    onChange(R.layout.r1drops3cl2);
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drop);
                v.setOnClickListener(null);
            }
        });
    }
}
