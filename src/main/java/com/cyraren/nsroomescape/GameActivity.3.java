package com.cyraren.nsroomescape;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * Runs the whole game in one activity by swapping layouts inside mStage. Each scene layout has a
 * setup method that wires its views, chosen by resource id in onChange.
 */
public class GameActivity extends Activity {

    private Intent intent;
    Global global;
    private RelativeLayout mStage;
    private ImageButton item1, item2, item3, item4, item5, item6, item7, item8, item9, item10, item11, item12, item13, item14, item15, item16;
    /**
     * These sets are fields so a click handler can cancel them. Each is filled by exactly one
     * setup method.
     */
    private AnimatorSet openingAnimation  = new AnimatorSet();
    private AnimatorSet end1Animation  = new AnimatorSet();
    private AnimatorSet end2Animation  = new AnimatorSet();
    /**
     * Created when the activity is constructed on the main thread, so delayed posts run on the UI
     * thread and may touch views.
     */
    Handler handler = new Handler();

    // Replaces the stage content with the given layout and sets up its scene
    private void onChange(int resourceID) {

        // The old scene's views are dropped first, so lookups by id in the new scene cannot find a
        // leftover view with the same id.
        mStage.removeAllViews();
        // Inflation must come before the switch, because every setup method looks up views that
        // exist only after this call.
        getLayoutInflater().inflate(resourceID, mStage);

        // A layout with no case here is shown but gets no listeners or animations.
        switch (resourceID) {

            //opening
            case R.layout.opening:
                opening();
                break;
            case R.layout.opening2:
                opening2();
                break;

            //ending
            case R.layout.end0:
                end0();
                break;
            case R.layout.end1:
                end1();
                break;
            case R.layout.end2:
                end2();
                break;

            // r1
            case R.layout.r1:
                r1();
                break;
            case R.layout.r1ta:
                r1ta();
                break;
            case R.layout.r1taup:
                r1taup();
                break;
            case R.layout.r1drcl:
                r1drcl();
                break;
            case R.layout.r1drclup:
                r1drclup();
                break;
            case R.layout.r1drop:
                r1drop();
                break;
            case R.layout.r1drops4:
                r1drops4();
                break;
            case R.layout.r1drops7:
                r1drops7();
                break;
            case R.layout.r1dropcd:
                r1dropcd();
                break;
            case R.layout.r1drops3cl1:
                r1drops3cl1();
                break;
            case R.layout.r1drops3cl2:
                r1drops3cl2();
                break;
            case R.layout.r1drops3op:
                r1drops3op();
                break;
            case R.layout.r1lk:
                r1lk();
                break;
            case R.layout.r1lkcc:
                r1lkcc();
                break;
            case R.layout.r1lks5cl:
                r1lks5cl();
                break;
            case R.layout.r1lks5op:
                r1lks5op();
                break;
            case R.layout.r1lks1cl:
                r1lks1cl();
                break;
            case R.layout.r1lks1op:
                r1lks1op();
                break;

            // r2
            case R.layout.r2:
                r2();
                break;
            case R.layout.r2toricl:
                r2toricl();
                break;
            case R.layout.r2toriop:
                r2toriop();
                break;
            case R.layout.r2ta:
                r2ta();
                break;
            case R.layout.r2taflw:
                r2taflw();
                break;

            // r3
            case R.layout.r3:
                r3();
                break;
            case R.layout.r3kg1cl:
                r3kg1cl();
                break;
            case R.layout.r3kg1op:
                r3kg1op();
                break;
            case R.layout.r3kg1opmv:
                r3kg1opmv();
                break;
            case R.layout.r3kg3cl:
                r3kg3cl();
                break;
            case R.layout.r3kg3op:
                r3kg3op();
                break;
            case R.layout.r3kg3opmv:
                r3kg3opmv();
                break;
            case R.layout.r3toriten:
                r3toriten();
                break;
            case R.layout.r3toriyuka:
                r3toriyuka();
                break;
            case R.layout.r3beddn:
                r3beddn();
                break;
            case R.layout.r3bedup:
                r3bedup();
                break;
            case R.layout.r3s2cl:
                r3s2cl();
                break;
            case R.layout.r3s2op:
                r3s2op();
                break;

            // r4
            case R.layout.r4:
                r4();
                break;
            case R.layout.r4dr:
                r4dr();
                break;
            case R.layout.r4s6cl:
                r4s6cl();
                break;
            case R.layout.r4s6op:
                r4s6op();
                break;
        }
    }

    // OPENING
    private void opening() {

        final View lay = findViewById(R.id.layout_opening);
        final View tle = findViewById(R.id.title);
        final View skp = findViewById(R.id.skp);
        final View sta = findViewById(R.id.sta);
        final View scene1 = findViewById(R.id.scene1);
        final View ms1 = findViewById(R.id.ms1);
        final View ms2 = findViewById(R.id.ms2);
        final View ms3 = findViewById(R.id.ms3);

        // Everything starts hidden so the fades below are the only way anything appears. The skip
        // button is left visible from the start.
        lay.setAlpha(0);
        tle.setAlpha(0);
        sta.setAlpha(0);
        scene1.setAlpha(0);
        ms1.setAlpha(0);
        ms2.setAlpha(0);
        ms3.setAlpha(0);

        ObjectAnimator Animation1 = ObjectAnimator.ofFloat(lay, "alpha", 0, 1);
        ObjectAnimator Animation2 = ObjectAnimator.ofFloat(ms1, "alpha", 0, 1);
        ObjectAnimator Animation3 = ObjectAnimator.ofFloat(ms1, "alpha", 1, 0);
        ObjectAnimator Animation4 = ObjectAnimator.ofFloat(scene1, "alpha", 0, 1);
        ObjectAnimator Animation5 = ObjectAnimator.ofFloat(ms2, "alpha", 0, 1);
        ObjectAnimator Animation6 = ObjectAnimator.ofFloat(ms2, "alpha", 1, 0);
        ObjectAnimator Animation7 = ObjectAnimator.ofFloat(ms3, "alpha", 0, 1);
        ObjectAnimator Animation8 = ObjectAnimator.ofFloat(ms3, "alpha", 1, 0);
        ObjectAnimator Animation9 = ObjectAnimator.ofFloat(scene1, "alpha", 1, 0);
        ObjectAnimator Animation10 = ObjectAnimator.ofFloat(tle, "alpha", 0, 1);

        ObjectAnimator Animation11 = ObjectAnimator.ofFloat(skp, "alpha", 1, 0);
        ObjectAnimator Animation12 = ObjectAnimator.ofFloat(sta, "alpha", 0, 1);

        Animation1.setDuration(2000);
        Animation1.setStartDelay(500);
        Animation2.setDuration(1000);
        Animation2.setStartDelay(500);
        Animation3.setDuration(1000);
        Animation3.setStartDelay(4500);
        Animation4.setDuration(1000);
        Animation4.setStartDelay(6000);
        Animation5.setDuration(1000);
        Animation5.setStartDelay(11000);
        Animation6.setDuration(1000);
        Animation6.setStartDelay(15000);
        Animation7.setDuration(1000);
        Animation7.setStartDelay(16500);
        Animation8.setDuration(1000);
        Animation8.setStartDelay(20500);
        Animation9.setDuration(1000);
        Animation9.setStartDelay(22500);
        Animation10.setDuration(1000);
        Animation10.setStartDelay(24000);
        // Skip fades out while start fades in, both at the same offset as the title.
        Animation11.setDuration(500);
        Animation11.setStartDelay(24000);
        Animation12.setDuration(500);
        Animation12.setStartDelay(24000);

        // Every before() in this chain hangs off Animation1, not the previous animator. Animation2
        // to Animation12 all begin together once Animation1 ends, and their start delays are
        // offsets from that moment. Animation1 runs from 500 to 2500 ms, so the title (delay
        // 24000) fades in from 26500 to 27500 ms.
        openingAnimation.play(Animation1).before(Animation2).before(Animation3).before(Animation4).before(Animation5)
                        .before(Animation6).before(Animation7).before(Animation8).before(Animation9)
                        .before(Animation10).before(Animation11).before(Animation12);
        openingAnimation.start();

        // SKIP
        skp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The running set is cancelled before the views it animates are removed by
                // onChange.
                openingAnimation.cancel();
                // After this, openingAnimation is null, so opening() must not run again in this
                // activity.
                openingAnimation = null;
                onChange(R.layout.opening2);
            }
        });
    }

    private void opening2() {

        // Holds the second opening layout on screen for one second before the first room.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                onChange(R.layout.r1);
            }
        }, 1000);
    }

    private void end0() {

        final View scene1 = findViewById(R.id.end0_21);
        // Hidden so the fade below is what reveals it.
        scene1.setAlpha(0);

        selectRelease();

        // Item slots stay disabled for the rest of the ending so they cannot be tapped during the
        // transition.
        findViewById(R.id.item1).setEnabled(false);
        findViewById(R.id.item2).setEnabled(false);
        findViewById(R.id.item3).setEnabled(false);
        findViewById(R.id.item4).setEnabled(false);
        findViewById(R.id.item5).setEnabled(false);
        findViewById(R.id.item6).setEnabled(false);
        findViewById(R.id.item7).setEnabled(false);
        findViewById(R.id.item8).setEnabled(false);
        findViewById(R.id.item9).setEnabled(false);
        findViewById(R.id.item10).setEnabled(false);
        findViewById(R.id.item11).setEnabled(false);
        findViewById(R.id.item12).setEnabled(false);
        findViewById(R.id.item13).setEnabled(false);
        findViewById(R.id.item14).setEnabled(false);
        findViewById(R.id.item15).setEnabled(false);
        findViewById(R.id.item16).setEnabled(false);

        ObjectAnimator Animation1 = ObjectAnimator.ofFloat(scene1, "alpha", 0, 1);

        Animation1.setDuration(2000);
        Animation1.setStartDelay(500);
        // The listener is still attached in time: the fade ends about 2500 ms later on this same
        // thread, after this method has returned.
        Animation1.start();

        Animation1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                mStage.removeAllViews();

                // Which ending plays depends only on global.item16: 1 leads to end2, any other
                // value leads to end1.
                if (global.item16 == 1) {
                    onChange(R.layout.end2);
                } else {
                    onChange(R.layout.end1);
                }
            }
        });
    }

    private void end1() {

        // Set to 1 on entering either ending. end2 sets the same value.
        global.interstitialAd = 1;

        final View lay = findViewById(R.id.layout_end1);
        final View res = findViewById(R.id.res);
        final View scene1 = findViewById(R.id.scene1);
        final View ms1 = findViewById(R.id.ms1);
        final View ms2 = findViewById(R.id.ms2);
        final View ms3 = findViewById(R.id.ms3);
        final View ms4 = findViewById(R.id.ms4);
        final View ms5 = findViewById(R.id.ms5);
        final View ms6 = findViewById(R.id.ms6);

        // res is not set to alpha 0 here, so it is not part of the timed fades below.
        lay.setAlpha(0);
        scene1.setAlpha(0);
        ms1.setAlpha(0);
        ms2.setAlpha(0);
        ms3.setAlpha(0);
        ms4.setAlpha(0);
        ms5.setAlpha(0);
        ms6.setAlpha(0);

        ObjectAnimator Animation1 = ObjectAnimator.ofFloat(lay, "alpha", 0, 1);
        ObjectAnimator Animation2 = ObjectAnimator.ofFloat(ms1, "alpha", 0, 1);
        ObjectAnimator Animation3 = ObjectAnimator.ofFloat(ms1, "alpha", 1, 0);
        ObjectAnimator Animation4 = ObjectAnimator.ofFloat(ms2, "alpha", 0, 1);
        ObjectAnimator Animation5 = ObjectAnimator.ofFloat(ms2, "alpha", 1, 0);
        ObjectAnimator Animation6 = ObjectAnimator.ofFloat(ms3, "alpha", 0, 1);
        ObjectAnimator Animation7 = ObjectAnimator.ofFloat(ms3, "alpha", 1, 0);
        ObjectAnimator Animation8 = ObjectAnimator.ofFloat(scene1, "alpha", 0, 1);
        ObjectAnimator Animation9 = ObjectAnimator.ofFloat(ms4, "alpha", 0, 1);
        ObjectAnimator Animation10 = ObjectAnimator.ofFloat(ms4, "alpha", 1, 0);
        ObjectAnimator Animation11 = ObjectAnimator.ofFloat(ms5, "alpha", 0, 1);
        ObjectAnimator Animation12 = ObjectAnimator.ofFloat(ms5, "alpha", 1, 0);
        ObjectAnimator Animation13 = ObjectAnimator.ofFloat(ms6, "alpha", 0, 1);

        Animation1.setDuration(2000);
        Animation1.setStartDelay(500);
        Animation2.setDuration(1000);
        Animation2.setStartDelay(500);
        Animation3.setDuration(1000);
        Animation3.setStartDelay(4500);
        Animation4.setDuration(1000);
        Animation4.setStartDelay(6000);
        Animation5.setDuration(1000);
        Animation5.setStartDelay(10000);
        Animation6.setDuration(1000);
        Animation6.setStartDelay(11500);
        Animation7.setDuration(1000);
        Animation7.setStartDelay(15500);
        Animation8.setDuration(1000);
        Animation8.setStartDelay(17500);
        Animation9.setDuration(1000);
        Animation9.setStartDelay(19500);
        Animation10.setDuration(1000);
        Animation10.setStartDelay(23500);
        Animation11.setDuration(1000);
        Animation11.setStartDelay(25500);
        Animation12.setDuration(1000);
        Animation12.setStartDelay(29500);
        Animation13.setDuration(1000);
        Animation13.setStartDelay(31000);

        // As in the opening, all later animators are offset from the end of Animation1 at 2500 ms.
        // The last line, ms6, fades in from 33500 to 34500 ms.
        end1Animation.play(Animation1).before(Animation2).before(Animation3).before(Animation4).before(Animation5)
                        .before(Animation6).before(Animation7).before(Animation8).before(Animation9)
                        .before(Animation10).before(Animation11).before(Animation12).before(Animation13);
        end1Animation.start();

        // back to title
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Game state is cleared before the title screen is launched.
                global.onGlobalClear();

                // musicStop is called only when sound is on.
                if (global.sound) {
                    global.musicStop();
                }
                Intent intent = new Intent(getApplicationContext(), TitleActivity.class);
                // CLEAR_TOP brings back an existing TitleActivity and removes activities above it
                // instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Dropping the listener means a second tap before finish() takes effect cannot
                // launch the title screen twice.
                v.setOnClickListener(null);
                finish();
            }
        });
    }

    private void end2() {

        global.interstitialAd = 1;

        final View lay = findViewById(R.id.layout_end2);
        final View res = findViewById(R.id.res);
        final View scene1 = findViewById(R.id.scene1);
        final View scene2 = findViewById(R.id.scene2);
        final View ms1 = findViewById(R.id.ms1);
        final View ms2 = findViewById(R.id.ms2);
        final View ms3 = findViewById(R.id.ms3);
        final View ms4 = findViewById(R.id.ms4);
        final View ms5 = findViewById(R.id.ms5);
        final View ms6 = findViewById(R.id.ms6);

        lay.setAlpha(0);
        scene1.setAlpha(0);
        scene2.setAlpha(0);
        ms1.setAlpha(0);
        ms2.setAlpha(0);
        ms3.setAlpha(0);
        ms4.setAlpha(0);
        ms5.setAlpha(0);
        ms6.setAlpha(0);

        ObjectAnimator Animation1 = ObjectAnimator.ofFloat(lay, "alpha", 0, 1);
        ObjectAnimator Animation2 = ObjectAnimator.ofFloat(ms1, "alpha", 0, 1);
        ObjectAnimator Animation3 = ObjectAnimator.ofFloat(ms1, "alpha", 1, 0);
        ObjectAnimator Animation4 = ObjectAnimator.ofFloat(ms2, "alpha", 0, 1);
        ObjectAnimator Animation5 = ObjectAnimator.ofFloat(ms2, "alpha", 1, 0);
        ObjectAnimator Animation6 = ObjectAnimator.ofFloat(ms3, "alpha", 0, 1);
        ObjectAnimator Animation7 = ObjectAnimator.ofFloat(ms3, "alpha", 1, 0);
        ObjectAnimator Animation8 = ObjectAnimator.ofFloat(scene1, "alpha", 0, 1);
        ObjectAnimator Animation9 = ObjectAnimator.ofFloat(ms4, "alpha", 0, 1);
        ObjectAnimator Animation10 = ObjectAnimator.ofFloat(ms4, "alpha", 1, 0);
        ObjectAnimator Animation11 = ObjectAnimator.ofFloat(scene2, "alpha", 0, 1);
        ObjectAnimator Animation12 = ObjectAnimator.ofFloat(ms5, "alpha", 0, 1);
        ObjectAnimator Animation13 = ObjectAnimator.ofFloat(ms5, "alpha", 1, 0);
        ObjectAnimator Animation14 = ObjectAnimator.ofFloat(ms6, "alpha", 0, 1);

        Animation1.setDuration(2000);
        Animation1.setStartDelay(500);
        Animation2.setDuration(1000);
        Animation2.setStartDelay(500);
        Animation3.setDuration(1000);
        Animation3.setStartDelay(4500);
        Animation4.setDuration(1000);
        Animation4.setStartDelay(6000);
        Animation5.setDuration(1000);
        Animation5.setStartDelay(10000);
        Animation6.setDuration(1000);
        Animation6.setStartDelay(11500);
        Animation7.setDuration(1000);
        Animation7.setStartDelay(15500);
        Animation8.setDuration(1000);
        Animation8.setStartDelay(16500);
        Animation9.setDuration(1000);
        Animation9.setStartDelay(18500);
        Animation10.setDuration(1000);
        Animation10.setStartDelay(22500);
        Animation11.setDuration(1000);
        Animation11.setStartDelay(24500);
        Animation12.setDuration(1000);
        Animation12.setStartDelay(26000);
        Animation13.setDuration(1000);
        Animation13.setStartDelay(30000);
        Animation14.setDuration(1000);
        Animation14.setStartDelay(31500);

        // Same timing scheme as end1, with an extra scene2 fade. ms6 appears from 2500 + 31500 =
        // 34000 ms to 35000 ms.
        end2Animation.play(Animation1).before(Animation2).before(Animation3).before(Animation4).before(Animation5)
                        .before(Animation6).before(Animation7).before(Animation8).before(Animation9)
                        .before(Animation10).before(Animation11).before(Animation12).before(Animation13).before(Animation14);
        end2Animation.start();

        // back to title
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same exit path as end1: clear state, stop music if sound is on, return to the
                // title and finish.
                global.onGlobalClear();

                if (global.sound) {
                    global.musicStop();
                }
                Intent intent = new Intent(getApplicationContext(), TitleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                v.setOnClickListener(null);
                finish();
            }
        });
    }

    // R1
    private void r1() {

        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton left = (ImageButton) findViewById(R.id.left);
        ImageButton right = (ImageButton) findViewById(R.id.right);

        // Each hotspot removes its own listener after switching scenes, so a queued second tap
        // cannot trigger onChange again.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drcl);
                v.setOnClickListener(null);
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1lk);
                v.setOnClickListener(null);
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack records which room is being entered, and it is set before that room's
                // layout is built. Left leads to r2 and right leads to r4.
                global.sceneBack = "r2";
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r4";
                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });
    }

}
