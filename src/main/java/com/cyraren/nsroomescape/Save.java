/*
 * Copies Global's game state to and from one SharedPreferences file, keeping two independent
 * snapshots under different key names: a manual save written by onSave and read by onLoad, and a
 * stop-time snapshot written by onSaveonStop and read by onLoadonStop. Both loaders overwrite
 * Global's fields, then start GameActivity and finish the activity that built this Save. onClear
 * wipes every key in the file, so both snapshots go at once. A Save must be built from an activity
 * whose application object is a Global.
 */
package com.cyraren.nsroomescape;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

public class Save {
    SharedPreferences pref;
    /**
     * Shared by all write methods and replaced by a new editor at the start of each one.
     */
    SharedPreferences.Editor edit;
    Context context;
    Activity activity;
    Global global;

    /**
     * コンストラクタ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
     */
    public Save(Activity activity) {
        this.activity = activity;
        context = activity.getApplicationContext();
        // Throws ClassCastException if the application class declared for the app is not Global.
        global = (Global)activity.getApplication();

        //SharedPreferenceオブジェクト生成
        // The file name comes from the app_name string, so changing that string points every save
        // and resume at a new, empty file.
        pref = context.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);

    }

    /**
     * Menuでセーブを選択＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
     */
    public void onSave() {
        //Editorオブジェクト生成
        edit = pref.edit();

        // onLoad never reads this key back; it sets first_stage to 1 itself.
        edit.putInt("first", global.first_stage);

        // Each key written here must match the one onLoad reads exactly; a key that differs loads
        // as its default.
        edit.putInt("item1", global.item1);
        edit.putInt("item2", global.item2);
        edit.putInt("item3", global.item3);
        edit.putInt("item4", global.item4);
        edit.putInt("item5", global.item5);
        edit.putInt("item6", global.item6);
        edit.putInt("item7", global.item7);
        edit.putInt("item8", global.item8);
        edit.putInt("item9", global.item9);
        edit.putInt("item10", global.item10);
        edit.putInt("item11", global.item11);
        edit.putInt("item12", global.item12);
        edit.putInt("item13", global.item13);
        edit.putInt("item14", global.item14);
        edit.putInt("item15", global.item15);
        edit.putInt("item16", global.item16);

        // sound, chime, back, selected, sceneBack, aboutFrame, savable, reshantei and
        // interstitialAd are not written, so a manual load leaves their current values in place.
        edit.putInt("msdisp", global.msdisp);
        edit.putInt("kaba", global.kaba);
        edit.putInt("tori", global.tori);
        edit.putInt("kabaroom", global.kabaroom);
        edit.putInt("s2", global.s2);
        edit.putInt("book", global.book);
        edit.putInt("totte", global.totte);
        edit.putInt("s4", global.s4);
        edit.putInt("s3a", global.s3a);
        edit.putInt("s3b", global.s3b);
        edit.putInt("s3c", global.s3c);
        edit.putInt("s3d", global.s3d);
        edit.putInt("s3", global.s3);
        edit.putInt("s7a", global.s7a);
        edit.putInt("s7b", global.s7b);
        edit.putInt("s7c", global.s7c);
        edit.putString("s4up", global.s4up);
        edit.putInt("match", global.match);
        edit.putInt("tokei", global.tokei);
        edit.putInt("s1a", global.s1a);
        edit.putInt("s1b", global.s1b);
        edit.putInt("s1c", global.s1c);
        edit.putInt("s5a", global.s5a);
        edit.putInt("s5b", global.s5b);
        edit.putInt("s5c", global.s5c);
        edit.putInt("tori1", global.tori1);
        edit.putInt("tori2", global.tori2);
        edit.putInt("tori3", global.tori3);
        edit.putInt("kg1", global.kg1);
        edit.putString("kg1pass", global.kg1pass);
        edit.putInt("kg3", global.kg3);
        edit.putInt("s6", global.s6);
        edit.putInt("s6a", global.s6a);
        edit.putInt("s6b", global.s6b);
        edit.putInt("s6c", global.s6c);
        edit.putInt("dr", global.dr);


        // apply updates the in-memory preferences at once and writes to disk in the background,
        // returning no result, so the toast below shows whatever the outcome of the disk write.
        edit.apply();
        if (global.chime) {
            global.chmStart();
        }

        Toast.makeText(context, "Save Success", Toast.LENGTH_SHORT).show();

    }

    /**
     * Menuでロードを選択＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
     */
    public void onLoad() {


        // If nothing was ever saved, every read takes its default, which gives the values of a
        // fresh Global: item1 becomes 0, s3a becomes 1.
        global.item1 = pref.getInt("item1", 0);
        global.item2 = pref.getInt("item2", 0);
        global.item3 = pref.getInt("item3", 0);
        global.item4 = pref.getInt("item4", 0);
        global.item5 = pref.getInt("item5", 0);
        global.item6 = pref.getInt("item6", 0);
        global.item7 = pref.getInt("item7", 0);
        global.item8 = pref.getInt("item8", 0);
        global.item9 = pref.getInt("item9", 0);
        global.item10 = pref.getInt("item10", 0);
        global.item11 = pref.getInt("item11", 0);
        global.item12 = pref.getInt("item12", 0);
        global.item13 = pref.getInt("item13", 0);
        global.item14 = pref.getInt("item14", 0);
        global.item15 = pref.getInt("item15", 0);
        global.item16 = pref.getInt("item16", 0);

        global.msdisp = pref.getInt("msdisp", 0);
        global.kaba = pref.getInt("kaba", 0);
        global.tori = pref.getInt("tori", 0);
        global.kabaroom = pref.getInt("kabaroom", 0);
        global.s2 = pref.getInt("s2", 0);
        global.book = pref.getInt("book", 0);
        global.totte = pref.getInt("totte", 0);
        global.s4 = pref.getInt("s4", 0);
        // Missing keys fall back to 0, except s3a to s3d and tori1 to tori3, which fall back to 1
        // like Global's initial values.
        global.s3a = pref.getInt("s3a", 1);
        global.s3b = pref.getInt("s3b", 1);
        global.s3c = pref.getInt("s3c", 1);
        global.s3d = pref.getInt("s3d", 1);
        global.s3 = pref.getInt("s3", 0);
        global.s7a = pref.getInt("s7a", 0);
        global.s7b = pref.getInt("s7b", 0);
        global.s7c = pref.getInt("s7c", 0);
        global.s4up = pref.getString("s4up", "");
        global.match = pref.getInt("match", 0);
        global.tokei = pref.getInt("tokei", 0);
        global.s1a = pref.getInt("s1a", 0);
        global.s1b = pref.getInt("s1b", 0);
        global.s1c = pref.getInt("s1c", 0);
        global.s5a = pref.getInt("s5a", 0);
        global.s5b = pref.getInt("s5b", 0);
        global.s5c = pref.getInt("s5c", 0);
        global.tori1 = pref.getInt("tori1", 1);
        global.tori2 = pref.getInt("tori2", 1);
        global.tori3 = pref.getInt("tori3", 1);
        global.kg1 = pref.getInt("kg1", 0);
        global.kg1pass = pref.getString("kg1pass", "");
        global.kg3 = pref.getInt("kg3", 0);
        global.s6 = pref.getInt("s6", 0);
        global.s6a = pref.getInt("s6a", 0);
        global.s6b = pref.getInt("s6b", 0);
        global.s6c = pref.getInt("s6c", 0);
        global.dr = pref.getInt("dr", 0);
        // As in onLoadonStop, 1 makes GameActivity restore the slot images and open room r1.
        global.first_stage = 1;

        if (global.chime) {
            global.chmStart();
        }

        // The target is named by package and class strings, so renaming either leaves this intent
        // without a matching activity at run time.
        Intent mmIntent = new Intent();
        mmIntent.setClassName("com.cyraren.nsroomescape", "com.cyraren.nsroomescape.GameActivity");
        activity.startActivity(mmIntent);
        // Finishing the caller keeps the back button from returning to the screen that started the
        // load.
        activity.finish();


    }

    /**
     * アプリ休止時に呼び出し＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
     */
    public void onSaveonStop() {
        //editorオブジェクト生成
        edit = pref.edit();

        //セーブ用とは別のキーに保存し、再開時に使う
        edit.putBoolean("soundonStop", global.sound);
        // Key suffixes differ between groups ("onStop" for the sound flag and items, "Stop" for
        // the rest, "chmStop" for chime); onLoadonStop must use each one unchanged.
        edit.putBoolean("chmStop", global.chime);

        edit.putInt("item1onStop", global.item1);
        edit.putInt("item2onStop", global.item2);
        edit.putInt("item3onStop", global.item3);
        edit.putInt("item4onStop", global.item4);
        edit.putInt("item5onStop", global.item5);
        edit.putInt("item6onStop", global.item6);
        edit.putInt("item7onStop", global.item7);
        edit.putInt("item8onStop", global.item8);
        edit.putInt("item9onStop", global.item9);
        edit.putInt("item10onStop", global.item10);
        edit.putInt("item11onStop", global.item11);
        edit.putInt("item12onStop", global.item12);
        edit.putInt("item13onStop", global.item13);
        edit.putInt("item14onStop", global.item14);
        edit.putInt("item15onStop", global.item15);
        edit.putInt("item16onStop", global.item16);

        edit.putInt("msdispStop", global.msdisp);
        edit.putInt("kabaStop", global.kaba);
        edit.putInt("toriStop", global.tori);
        edit.putInt("kabaroomStop", global.kabaroom);
        edit.putInt("s2Stop", global.s2);
        edit.putInt("bookStop", global.book);
        edit.putInt("totteStop", global.totte);
        edit.putInt("s4Stop", global.s4);
        edit.putInt("s3aStop", global.s3a);
        edit.putInt("s3bStop", global.s3b);
        edit.putInt("s3cStop", global.s3c);
        edit.putInt("s3dStop", global.s3d);
        edit.putInt("s3Stop", global.s3);
        edit.putInt("s7aStop", global.s7a);
        edit.putInt("s7bStop", global.s7b);
        edit.putInt("s7cStop", global.s7c);
        edit.putString("s4upStop", global.s4up);
        edit.putInt("matchStop", global.match);
        edit.putInt("tokeiStop", global.tokei);
        edit.putInt("s1aStop", global.s1a);
        edit.putInt("s1bStop", global.s1b);
        edit.putInt("s1cStop", global.s1c);
        edit.putInt("s5aStop", global.s5a);
        edit.putInt("s5bStop", global.s5b);
        edit.putInt("s5cStop", global.s5c);
        edit.putInt("tori1Stop", global.tori1);
        edit.putInt("tori2Stop", global.tori2);
        edit.putInt("tori3Stop", global.tori3);
        edit.putInt("kg1Stop", global.kg1);
        edit.putString("kg1passStop", global.kg1pass);
        edit.putInt("kg3Stop", global.kg3);
        edit.putInt("s6Stop", global.s6);
        edit.putInt("s6aStop", global.s6a);
        edit.putInt("s6bStop", global.s6b);
        edit.putInt("s6cStop", global.s6c);
        edit.putInt("drStop", global.dr);

        // Plays no chime and shows no toast, unlike onSave.
        edit.apply();
    }

    /**
     * Mirrors onSaveonStop key for key; sound and chime default to true when the snapshot is
     * missing, matching Global's initial values.
     */
    public void onLoadonStop() {
        global.sound = pref.getBoolean("soundonStop", true);
        global.chime = pref.getBoolean("chmStop", true);

        // With no stop-time snapshot present, these reads yield fresh-game values, as in onLoad.
        global.item1 = pref.getInt("item1onStop", 0);
        global.item2 = pref.getInt("item2onStop", 0);
        global.item3 = pref.getInt("item3onStop", 0);
        global.item4 = pref.getInt("item4onStop", 0);
        global.item5 = pref.getInt("item5onStop", 0);
        global.item6 = pref.getInt("item6onStop", 0);
        global.item7 = pref.getInt("item7onStop", 0);
        global.item8 = pref.getInt("item8onStop", 0);
        global.item9 = pref.getInt("item9onStop", 0);
        global.item10 = pref.getInt("item10onStop", 0);
        global.item11 = pref.getInt("item11onStop", 0);
        global.item12 = pref.getInt("item12onStop", 0);
        global.item13 = pref.getInt("item13onStop", 0);
        global.item14 = pref.getInt("item14onStop", 0);
        global.item15 = pref.getInt("item15onStop", 0);
        global.item16 = pref.getInt("item16onStop", 0);

        global.msdisp = pref.getInt("msdispStop", 0);
        global.kaba = pref.getInt("kabaStop", 0);
        global.tori = pref.getInt("toriStop", 0);
        global.kabaroom = pref.getInt("kabaroomStop", 0);
        global.s2 = pref.getInt("s2Stop", 0);
        global.book = pref.getInt("bookStop", 0);
        global.totte = pref.getInt("totteStop", 0);
        global.s4 = pref.getInt("s4Stop", 0);
        global.s3a = pref.getInt("s3aStop", 1);
        global.s3b = pref.getInt("s3bStop", 1);
        global.s3c = pref.getInt("s3cStop", 1);
        global.s3d = pref.getInt("s3dStop", 1);
        global.s3 = pref.getInt("s3Stop", 0);
        global.s7a = pref.getInt("s7aStop", 0);
        global.s7b = pref.getInt("s7bStop", 0);
        global.s7c = pref.getInt("s7cStop", 0);
        global.s4up = pref.getString("s4upStop", "");
        global.match = pref.getInt("matchStop", 0);
        global.tokei = pref.getInt("tokeiStop", 0);
        global.s1a = pref.getInt("s1aStop", 0);
        global.s1b = pref.getInt("s1bStop", 0);
        global.s1c = pref.getInt("s1cStop", 0);
        global.s5a = pref.getInt("s5aStop", 0);
        global.s5b = pref.getInt("s5bStop", 0);
        global.s5c = pref.getInt("s5cStop", 0);
        global.tori1 = pref.getInt("tori1Stop", 1);
        global.tori2 = pref.getInt("tori2Stop", 1);
        global.tori3 = pref.getInt("tori3Stop", 1);
        global.kg1 = pref.getInt("kg1Stop", 0);
        global.kg1pass = pref.getString("kg1passStop", "");
        global.kg3 = pref.getInt("kg3Stop", 0);
        global.s6 = pref.getInt("s6Stop", 0);
        global.s6a = pref.getInt("s6aStop", 0);
        global.s6b = pref.getInt("s6bStop", 0);
        global.s6c = pref.getInt("s6cStop", 0);
        global.dr = pref.getInt("drStop", 0);

        global.reshantei = 1;//セーブ時複数回onstopに入らないように
        global.first_stage = 1;//onReStartのClose判定用

        // Same explicit start of GameActivity as onLoad, but no chime is played first.
        Intent mmIntent = new Intent();
        mmIntent.setClassName("com.cyraren.nsroomescape", "com.cyraren.nsroomescape.GameActivity");
        activity.startActivity(mmIntent);
        activity.finish();

    }

    // Remove all data
    public void onClear() {
        // clear removes every key in the file, both the manual save and the stop-time snapshot,
        // but leaves Global's in-memory fields unchanged; a later onLoad then restores default
        // values.
        edit = pref.edit();
        edit.clear();
        edit.apply();

        // The chime follows the current in-memory flag, which clearing the file does not change.
        if (global.chime) {
            global.chmStart();
        }

        Toast.makeText(context, "Delete data", Toast.LENGTH_SHORT).show();
    }
}
