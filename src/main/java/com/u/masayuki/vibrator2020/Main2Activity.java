/*
 * Runs a screen where six switches each start a looping vibration pattern, scaled by a speed
 * picked in a radio group, while a frame animation plays on the background. A config button steps
 * through six backgrounds and stores the choice under "Background2Num" in the default shared
 * preferences. Backgrounds 0 to 2 animate bundled drawables, while 3 to 5 animate images that must
 * first be downloaded one at a time through DownloadTask and saved as private files. The field
 * downloadCount holds both the next image index and negative markers for finished, cancelled and
 * failed downloads, and the listener from createListener reads it. A lock button sets isLock, and
 * lockAllWidget uses it to disable or enable most widgets.
 */
package com.u.masayuki.vibrator2020;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is its own rewarded video listener. Every callback at the end of the class is
 * empty, so ad events change no state here.
 */
public class Main2Activity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Drawable frames for background 0. changeBackGround and changeBackGroundInitial pass this
     * array to setBackImageParameter. frameAnimationTest then plays it forward at 80 ms and back
     * towards the start at 60 ms.
     */
    Integer[] oy = {R.drawable.oy1, R.drawable.oy3, R.drawable.oy5, R.drawable.oy7,
            R.drawable.oy9, R.drawable.oy11, R.drawable.oy12_1};
    /**
     * Drawable frames for background 1, used the same way as oy.
     */
    Integer[] bo = {R.drawable.bo1, R.drawable.bo2, R.drawable.bo4, R.drawable.bo6,
            R.drawable.bo8, R.drawable.bo10, R.drawable.bo11};
    /**
     * Drawable frames for background 2, used the same way as oy.
     */
    Integer[] gy = {R.drawable.gy0, R.drawable.gy2, R.drawable.gy4, R.drawable.gy6,
            R.drawable.gy8, R.drawable.gy10, R.drawable.gy11};

    /**
     * File names under which the eleven images of background 3 are saved and later read. Index i
     * pairs with index i of animeLtURL. downloadImageStatus checks the last name to decide whether
     * the set is already on the device.
     */
    String[] animeLt = {"lt0", "lt1", "lt2", "lt3", "lt4",
            "lt5", "lt6", "lt7", "lt8", "lt9", "lt10"};
    /**
     * Download addresses for animeLt, in the same order. setBackImageParameter reads one address
     * per name, so this array must be at least as long as the name array.
     */
    String[] animeLtURL = {"https://lh3.googleusercontent.com/pw/ACtC-3cwhwA_j6y172rVkl4xVBYJNHw5MjLNcoyESw0rnYFm6xV-3cUEjmdw06O1wEnwm8JICmKVF4tSbTZ5Yi3LviBx9_ugVcs0OGOat6prGgw1zbe8lnVJ9j6DtMLUfLN16uQ_GQtCZwUZA0dieOcHWU2o4w=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3csNG9AojitHejL9lof4zmchNDCBD2T4krf25ml0LKaGPFJ2tMGdwx3aVz919esXj6s2LkI7m0ejAmhqlamt_FPMlVi-AAYaWHjP3-1xZBJlGP7-L3ekHkVMywuso1SglcSeRslsP7Z7ILLRlDs8bnM9w=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3dFbKWSrT6n_dfRWie_2Fap-dCHHJn_4krq0eMw6YSD8CCmoOi-stm85IQjXbYarOUYQUui7XoYdiDMvgbo95giX5mPi5fFmwcwX0YHYUka1Va3FwJ1YG0Z-7qZPsrAuoRoS-QcYW16wjcpaZ6Zlr3rFg=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3fADpcyVdCeFD_7YKBZq8ezFOTuKLdTnUr_7CgXg496qcrsS6v6lbgiRKizIquSKRfnTnErl3c2K4e5RA4BfBmNT91jvrisQ6WBcV1UbEiVBBZO084dqXtItw2SbMht2xC0dhzlvrTGuPUOcZQUyq0Nrg=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3er8VVbebnsWXh14PnFv7YMkxlBXFRKfd8qnQN_nPxoeHedstNkrE8X5jKNqZdDSaKIdAdGBk4DrDuj-6lBSxFYwMA5ePvdItQboBsJUcp_SQrQpN4iMcO6l6yxtYTSv_f9yr_1_4LAviUwmQN3oOw52g=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3dFeaZo9Gt0xzvx_lloHhhdBN5wFhHOto2ou2BU73LVVChqElDpHH-xZSI95WlYA2pO-UQLlaXUQyJKna3pQKcB21xzgD_CdXZy0v2pBeIvWTB4U3BLVqIMT1mEKo84Vbz2TjtXgWQ6325hFOUa6L80nA=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3fcVMDEjSQ1C1xdNajiQCCZa-yEdxcGNkDu5WxlG7kSTp4FUJkWrXfZBdDo5jmjuVfhDCuBeNLdUNe10ewuJhWvSSvWJRbxBRM5qvQ4x6pOy7wVZ-AnscgIAN9hcTkaIzKdHylrdMMFkfrCf8yaLIz7vw=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3cf8qOrVscQRxoMQlC5vNp8v9tAs_Sr8V5roruig9DaFZEDnyy4U6Zpr7bOuHjsrHVFm6jDIdH9HuZuPUuK6_DLUM1qSyf5VXsLc91fIFoIeA888GPMa65P9gDt4bN-vuwOF_45x8Pmdp1nsvEuhaEHEw=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3cxjYn9jLGz90X5SmRPalP_qGSUPn8DJ06ldHe-41bvwb-C2luOgP7jW3KeVT1dAJSlDn1QWbkmPGaVyVxmWkWo5wLiRbaQcnK1Q4H_R-FD_voc_UpTcVs0o1T2s1T4usIuPF5h1IfYFow-fQYyl9sn2g=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3cy8Ef1R_ZhFps6YWf_FoRe2gZcDta4oalVBIsGecGLS_JB98pyN94PxRkjMUajYBwl376PirJl_eK12bY0qqMXwjTWmWI5T33xDR8bfWJ5huP3UqF7s2ClYGHu1KEXyMRMFnBpRk3mItK7PtilWXqcsw=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3d9hD_GDe9c4cEdKfB4N2EWlkPlKe6hLhJv5r7PLRH_PRgTC-KZnINIZHz52bmgmyViJVJq7p9jVogcM2gdNgBC2oTDcIOw_LFho4fdPVIDvl3Dn6EnJKTx2K44ZrcFx_bLkJMVJtwyeJA-KV3iOx6w6A=w381-h676-no?authuser=0"};

    /**
     * File names for background 4, paired by index with flowerGoldURL.
     */
    String[] animeFlowerGold = {"flowerGold0", "flowerGold1", "flowerGold2",
            "flowerGold3", "flowerGold4", "flowerGold5", "flowerGold6", "flowerGold7", "flowerGold8",
            "flowerGold9", "flowerGold10"};
    /**
     * Download addresses for animeFlowerGold, one per name and in the same order.
     */
    String[] flowerGoldURL = {"https://lh3.googleusercontent.com/pw/ACtC-3cYg99iGE5ssWHiq6VoTkzPYe0yEWKoyOp8ekUhv4Tf17vWzNNNDQaN94prbqMcYEAjrM40iclKq1_2l2wZ_Nan_xiKiwlVpTfcPHMclL_GGy0cPLrP16VZTnJShUt3eCQVnyCni_xt6ef3ytI281iHLg=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3fr_Oy0XbJ_IrzBecnnmvONhRWB1mpdUH0-Jrmh2aUUwzsgKy-5WsS8Y0bRYc391jkHQcb9Mw-QUKqPS0d66WaYjKJBal2P_rD8GwQo1VemliHMnFcFZUdLaqAqaRVRcQGNUcefZjJ8FxiLvUm7VNud9g=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3cFLOiFrhZRXmP9FVAdWE4rdLMC3cKkKnvadYa6X1TOscNwmriS2B6M0M8_M7BqJnB8_530Sq6l7L6elO_S_qAAQ35Dk4DOCuBPQqgiskrceEtuHgF3gLyZDZ-KDkIiNzwR2Qykqi-B4T3ikrV2h89SSw=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3dnmi-uaeMczorSL-tRC5R2SZNiWyyhiHrtZonZQU4b1CnZmp-Q_-hCNrfDVigBv6YIBSK8OkFBK8Vzo0rFtA1szCiXyvC-ZNP0Cyvg9ds4mp8W3uy26mYHecHGQNEZ8-4idrivIC0QOYhGPwJgJh-68A=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3cUVS1uKL5JbEHTrnWzlnWEH0OeJS5NCE5moAro7fdTydQI9C1iZF4Ln7gfcXRmonxUMQWzZfHBEPAdpPd8Il3FVCFxMsMwkieBvt0BlzHkZo6crbmq_8pcLDwZeFLmxxzmbD-X1UyiYOG9_UmbSgtFlQ=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3f0EFAgeE6TfgoiuWC8zp2_W5pbNxd6tsCZcrMDk0qNky0HD-sFN4VhCYXQ423gJW1tSwmMBQH17EqpZNpw-d3lg0yCcLZZjN63OALGBv704laN49-qQcdNJrIcO8z5OUM32UHwBDr2AqbIhbGH9DqayQ=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3eY8tK7T-_QSt8j3g6HXM7GaoxzQd8VbZWxe-ZhcM6_qn201L0t0ZdKh4kFT6IZv2SwqbtLJO-Cq6AsKLVrppYS-zfp6XdgD4lmHL_EmjDQgkgonpbr_9Ct9EGCgiqh-fXwIrsCjrIG-3Smwdxu194TEg=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3f2j7d7In1LsVI4bCyTnphFzyE55zdontezw-SgdK_9Fu7ULQsRBnQVTdcSMJgh1XwWEVNr3z7XZG5fh3rUEAJsBVs4RIEEan4y-2Xk2cdxgPL3Ux-nnOnK53xhrys9NIcHICa4Wt4TK1HmxI3VJQ137Q=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3cJQh7mRM10L8CCGA1-Qzwo28RtoF_gyF66UJPWKeN2zt8xdGs5TQHkOA8OL55cUwVg3F5aDJ5_Fnvky_vKtst76_snZ_OxykGUvJF9IL80vUP25RGOcjhr1H9_g36wEuAtxNMHzCh0JJA41dXIc37NyA=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3fkcxjVdU9-wmBQFbvHuHAj0K_ELAzZXHfHaivZSavah83djt1sktn6HXNY1kXbsynhsvWDCzr3n8rIsOzuCMRV3KvQEdP5UdYgtyzAnIePXPnmOGK-0y2kY_zzfEibebUSnqot5XK220D3yFbGZv77Sg=w381-h676-no?authuser=0",
            "https://lh3.googleusercontent.com/pw/ACtC-3fdWWG4A0g0h9iX4ROTrmizBXoFCpqcIKHPj5cAytkhKchnCPAAy3L5PSABYTtTSVyeg5qQ3HkSOhCgTITmLCgji813Ac9lQZ5Z-PCetMcoMeJLevjFeGmBYBJYAgkgWHsiPDR718BvfKTRM1P4Fl9GIw=w381-h676-no?authuser=0"};

    /**
     * File names for background 5, nine entries paired by index with yFlowerURL.
     */
    String[] animeYFlower = {"flowerYellow1", "flowerYellow2", "flowerYellow3","flowerYellow4"
            ,"flowerYellow5", "flowerYellow6", "flowerYellow7", "flowerYellow8", "flowerYellow9"};
    /**
     * Download addresses for animeYFlower, one per name and in the same order.
     */
    String[] yFlowerURL = {"https://lh3.googleusercontent.com/pw/ACtC-3fo5Nh2A-grmPMq8Q3g5H9aoDfkeP6qLp7DKFsK8akB0zhPC7R4Phv53jdy_G32g8xyVF2CxP7Eqx9JUjFhX9LJ0OoYgdXInDUtTROSV_mOTHhirjxNj4b9r9edh9hLOeLghHRKQwKxRtbqTPdI7OSOKQ=w411-h730-no?authuser=1",
            "https://lh3.googleusercontent.com/pw/ACtC-3dFobl75JSoapweVpzbl-ykmlAkM4Bu3AIujXTPmYAJJF7W6vxeUBSt02x3xWITbEdRIUzGUMdqQ3Hj-DYnuUpOflAxYyvzEudjrcE-Uifbc6sM2zWn54F6LyxG-kVuM6ZaDsKItwVJLTXrvxjETFv12A=w411-h730-no?authuser=1",
            "https://lh3.googleusercontent.com/pw/ACtC-3eUOKe5KT7SnBxInagfTcNFq0UfR3hfnYR3CT65N_WwBu715QgI8_Fzxlrm9LI4PPpdXoxuCO9tbRniuln3MfACE-gOlhd4XZR-hAv9t_KXLCRYfyWs95GFdl7I_AU9K1HZP-faf8B6HrLOv_qAh6O7jQ=w411-h730-no?authuser=1",
            "https://lh3.googleusercontent.com/pw/ACtC-3dfb5vFWYOXQ-Gvd8vB-EqlYVTbU0ZI10kuhZfQsvFkx2UYA-VEouLHZW1Z37qBZBwbfzTpd5q9AaLA-eU_-ItMlU3vnJUjSd_bvWObsEoM5MZgEgdoYoK2qtMooaLEsP4znTamP9kfmn_XVrx6tP_aPg=w411-h730-no?authuser=1",
            "https://lh3.googleusercontent.com/pw/ACtC-3ddCCKUMVA-RVexbKGGONUeDVemRKUWZ0hylnEzfL3KMIBVwEBtyjqV0VTzMxgt4fxeo-pHlttPeGuauC_efMAnqQwEFWl2mIRrpovv7T0jdW7JM08ZxFkF3d2LdlI-q8t5jHCpCR3-M_4c7Db1B5TOhg=w411-h730-no?authuser=1",
            "https://lh3.googleusercontent.com/pw/ACtC-3fAs2r0JaNcL6F0M01uosphlBO5YY_nDIVh_wi2edmF4JFVtP2AR75FmthzPjJIquYqmwcVE2UCCrgIKOIgaIDmXcgGXSPbAzF6jC0hxIXKJuywqFQCLn8OT4YAsO68b04Yxapbw7mkIW_VjElHwvzrlA=w411-h730-no?authuser=1",
            "https://lh3.googleusercontent.com/pw/ACtC-3efv7vqoMap3t0waWLy9TFEjjsVFSc0J1TU00hXYHMZRBFWZQ6GM0yL5GmNFtX-t1Sz1T0hAbive6-6NUcPbuGlIbLZt95QR8C6_KK8Q7k3O4ps81gapKLhmUuwl7FvlT8tA7dv6bTDTDWF8w72DDmy6Q=w411-h730-no?authuser=1",
            "https://lh3.googleusercontent.com/pw/ACtC-3fU_FdEQk1FPDx1TieLBrznnD5hGC-OC9OpX9rb2W6sb7Gg6-gUfxNYXn5Zzr-u0FvJGY1aOgR56des6geUQ299aPNahdD2zlFMOlSgJcHY9e7ZjH03wt3vOiNvJWm703mgluWwQhttWfGsyt_MpnUImw=w411-h730-no?authuser=1",
            "https://lh3.googleusercontent.com/pw/ACtC-3ccUsJqCbf-BxQOZWZapEVuo75Tr80qiiftfBxO63900WCu0q_WlqlT4J0szlvJ973PavE0BNU__329AedPFvzq8tgdV_m8uFq_wShMxSG0nM5irb0je1cnU_3E_hu6inzk9QLZzOZuqX2BIEJVx3YA-A=w411-h730-no?authuser=1"};

    /**
     * Current background animation. A null value means frameAnimationTest must rebuild it before
     * startAnimation can start it, which is why several paths set it to null after changing the
     * frame set.
     */
    private AnimationDrawable animation;
    ImageView backgroundView;
    Button lockButton = null;
    private boolean isLock = false;
    Button getConfigButton; // config button
    private Button getStopButton; // stop button
    private Button getDownLoadFreeButton; //download button
    private Button getReturnPageButton; // return page button
    private CompoundButton toggle1 = null;
    private CompoundButton toggle2 = null;
    private CompoundButton toggle3 = null;
    private CompoundButton toggle4 = null;
    private CompoundButton toggle5 = null;
    private CompoundButton toggle6 = null;
    /**
     * Multiplier applied to every timing value of the looping patterns. The radio group sets 1.5
     * (slower, longer pulses), 1 or 0.75 (faster).
     */
    private double vibSpeed = 1;
    ImageView downloadSmokeImage;
    ImageView lockImage;
    /**
     * While non-negative, holds the index of the next image to download. Negative values are
     * markers read by the download listener: -10 after the last download has started, -666 when
     * the config button cancels, and -998 when a finished set turns out incomplete.
     */
    private int downloadCount = 0;
    /**
     * Most recent download task. saveThisPicture takes the file name from it. That name matches
     * the finished download because the next download starts only after the previous one
     * succeeded.
     */
    private DownloadTask task;
    /**
     * Index 0 to 5 of the current background, loaded from and saved to preferences.
     */
    private int backgroundNum;

    /**
     * Frame file names, their download URLs in the same order, and drawable ids for the current
     * background, all filled by setBackImageParameter. A first drawable id of 0 marks a background
     * whose frames come from downloaded files.
     */
    ArrayList<String> animeList;
    ArrayList<String> animeURL;
    ArrayList<Integer> animeListResource;

    private RadioButton radioButton;
    private RadioGroup radioGroup;

    /**
     * Per-background settings from setBackImageParameter: still image, size label, forward frame
     * time in ms, reverse frame time (0 or less skips the reverse pass), and type. Of the types,
     * only "LastLong" changes what frameAnimationTest builds.
     */
    private int defaultImage;
    private String downloadSize;
    private int duriationFirst;
    private int duriationSecond;
    private String animationType;

    /**
     * Rewarded video instance, created in onCreate with this activity as its listener.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private TextView downloadInfoText = null;
    private SharedPreferences sharedPreferences;
    private TextView touchInfoText = null;
    /**
     * Cleared when building the animation runs out of memory. While it is false, startAnimation
     * and stopAnimation do nothing, and only the config button sets it back to true.
     */
    private boolean enableAnimation = true;

    /**
     * Counts lock button presses. An even count locks and an odd count unlocks, so the first press
     * (count 1) takes the unlocked branch.
     */
    private int countClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Fixes the screen to portrait, so the layout is built for one orientation only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //region
        backgroundView = findViewById(R.id.background);
        lockButton = findViewById(R.id.lock_Button);
        getStopButton = findViewById(R.id.stop_button);
        getConfigButton = findViewById(R.id.config_Button);
        getReturnPageButton = findViewById(R.id.returnPage_button);

        toggle1 = findViewById(R.id.switch1);
        toggle2 = findViewById(R.id.switch2);
        toggle3 = findViewById(R.id.switch3);
        toggle4 = findViewById(R.id.switch4);
        toggle5 = findViewById(R.id.switch5);
        toggle6 = findViewById(R.id.switch6);

        radioGroup = findViewById(R.id.radio_group);
        // The medium button is checked before the radio group listener is attached, so the
        // listener does not run here. The medium choice matches the default vibSpeed of 1.
        radioGroup.check(R.id.medium);

        lockImage = findViewById(R.id.lock_image);

        touchInfoText = findViewById(R.id.touch_info_text);

        getDownLoadFreeButton = findViewById(R.id.download_free_button);
        downloadSmokeImage = findViewById(R.id.download_smoke);
        downloadInfoText = findViewById(R.id.download_information);
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load so that load events reach this activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        //endregion

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Restores the last saved background, or 0 when nothing has been saved yet.
        // changeBackGroundInitial then builds its frames without checking downloads or widget
        // states.
        backgroundNum = sharedPreferences.getInt("Background2Num", 0);
        changeBackGroundInitial();

        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countClick ++;
                // The lock state follows the parity of countClick, not the current isLock.
                // changeBackGround can clear isLock without changing the count, so the next press
                // still goes by parity.
                if(countClick %2 == 0){ // start lock
                    isLock = true;
                    getConfigButton.setEnabled(false);
                    lockImage.setVisibility(View.VISIBLE);
                    lockButton.setBackgroundResource(R.drawable.releasebutton_image);
                }else{
                    isLock = false;
                    lockImage.setVisibility(View.INVISIBLE);
                    getConfigButton.setEnabled(true);
                    lockButton.setBackgroundResource(R.drawable.lockbutton_image);
                }
                // Applies isLock to the stop button, switches, speed buttons and return button.
                // The config button is handled just above, and the lock button itself is never
                // disabled, so the user can always unlock.
                lockAllWidget();
            }
        });

        // toggleAllOff already stops vibration and animation through the listener of whichever
        // switch was on. The direct calls also cover the case where no switch was on.
        getStopButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggleAllOff();
                vibrateStop();
                stopAnimation();
            }
        });

        getConfigButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reloads the ad only when none is ready, so a later download press may have one
                // to show.
                if(!mRewardedVideoAd.isLoaded()){
                    loadRewardedVideoAd();
                }
                // Re-enables animation after an out-of-memory fallback, and re-enables the
                // download button after a download ended with it disabled.
                enableAnimation = true;
                getDownLoadFreeButton.setEnabled(true);
                // Marks any download still running as cancelled. When it succeeds, the listener
                // bumps -666 to -665, which lies in the cancelled range (-887, -444). The listener
                // then saves that file and shows the cancelled text instead of continuing the
                // chain.
                downloadCount = -666;
                toggleAllOff();
                vibrateStop();
                // Runs after vibrateStop so the cancel does not cut off this short feedback pulse.
                pushVibrate();
                // Shows the loading image and drops the old animation before changeBackGroundNum
                // sets up the next background.
                initialAnimation();
                changeBackGroundNum();
            }
        });

        getDownLoadFreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAllOff();
                vibrateStop();
                // The ad is shown only if one has loaded, and the download below starts either
                // way, since no ad callback gates it.
                if(mRewardedVideoAd.isLoaded()){
                    mRewardedVideoAd.show();
                }
                // Resets to index 0 so downloadURLPicture starts with the first file and shows
                // "Downloading...".
                downloadCount = 0;
                downloadURLPicture();
            }
        });

        toggle1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking the other switches fires their listeners, which call stopAnimation
                // and vibrateStop. Doing this before vibratePattern1 keeps those calls from
                // cancelling the new pattern. setChecked fires a listener only when the state
                // changes, so switches already off do nothing.
                if (isChecked) {
                    toggle2.setChecked(false);
                    toggle3.setChecked(false);
                    toggle4.setChecked(false);
                    toggle5.setChecked(false);
                    toggle6.setChecked(false);
                    vibratePattern1();
                    startAnimation();
                }else{
                    // Reached when the user turns this switch off, or when another switch,
                    // toggleAllOff or the radio group unchecks it.
                    stopAnimation();
                    vibrateStop();
                }
            }
        });

        // Same scheme as toggle1: clear the other switches first, then start this switch's pattern
        // and the animation.
        toggle2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    toggle1.setChecked(false);
                    toggle3.setChecked(false);
                    toggle4.setChecked(false);
                    toggle5.setChecked(false);
                    toggle6.setChecked(false);
                    vibratePattern2();
                    startAnimation();
                }else{
                    stopAnimation();
                    vibrateStop();
                }
            }
        });

        toggle3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    toggle1.setChecked(false);
                    toggle2.setChecked(false);
                    toggle4.setChecked(false);
                    toggle5.setChecked(false);
                    toggle6.setChecked(false);
                    vibratePattern3();
                    startAnimation();
                }else{
                    stopAnimation();
                    vibrateStop();
                }
            }
        });

        toggle4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    toggle1.setChecked(false);
                    toggle2.setChecked(false);
                    toggle3.setChecked(false);
                    toggle5.setChecked(false);
                    toggle6.setChecked(false);
                    vibratePattern4();
                    startAnimation();
                }else{
                    stopAnimation();
                    vibrateStop();
                }
            }
        });

        toggle5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    toggle1.setChecked(false);
                    toggle2.setChecked(false);
                    toggle3.setChecked(false);
                    toggle4.setChecked(false);
                    toggle6.setChecked(false);
                    vibratePattern5();
                    startAnimation();
                }else{
                    stopAnimation();
                    vibrateStop();
                }
            }
        });

        // Same scheme again. vibratePattern6 also writes the name of the chosen random pattern
        // into touchInfoText.
        toggle6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    toggle1.setChecked(false);
                    toggle2.setChecked(false);
                    toggle3.setChecked(false);
                    toggle4.setChecked(false);
                    toggle5.setChecked(false);
                    vibratePattern6();
                    startAnimation();
                }else{
                    stopAnimation();
                    vibrateStop();
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every speed change turns all switches off, so no pattern keeps running at the
                // old speed. The new vibSpeed takes effect when a switch is turned on again.
                toggleAllOff();
                stopAnimation();
                // The listener receives the id of the checked button, and its label decides the
                // speed.
                radioButton = findViewById(i);
                String row =  radioButton.getText().toString();

                // Labels are matched with their trailing space. Any other text falls back to a
                // multiplier of 1.
                if(row.equals("slow ")){
                    vibSpeed = 1.5;
                }else if(row.equals("medium ")){
                    vibSpeed = 1;
                }else if(row.equals("fast ")){
                    vibSpeed = 0.75;
                }
                else{
                    vibSpeed = 1;
                }
            }
        });
        getReturnPageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                vibrateStop();
                // Replaces the animated background with the loading image before leaving, and
                // drops the animation reference.
                backgroundView.setBackgroundResource(R.drawable.loading1);
                animation = null;
                Intent intent = new Intent(Main2Activity.this, MainActivity.class);
                startActivity(intent);
                // Closes this activity after MainActivity has been started.
                finish();
            }
        });
    }
    //all of the toggle button is false func
    public void toggleAllOff(){
        // Each switch that was on runs the off branch of its own listener, which stops animation
        // and vibration. Switches already off fire nothing.
        toggle1.setChecked(false);
        toggle2.setChecked(false);
        toggle3.setChecked(false);
        toggle4.setChecked(false);
        toggle5.setChecked(false);
        toggle6.setChecked(false);
    }

    /**
     * Enables or disables the stop button, the six switches, every child of the radio group and
     * the return button according to isLock. The config and lock buttons are left as they are.
     */
    public void lockAllWidget(){
        if(isLock){
            getStopButton.setEnabled(false);
            toggle1.setEnabled(false);
            toggle2.setEnabled(false);
            toggle3.setEnabled(false);
            toggle4.setEnabled(false);
            toggle5.setEnabled(false);
            toggle6.setEnabled(false);
            for(int i = 0; i < radioGroup.getChildCount(); i++){
                radioGroup.getChildAt(i).setEnabled(false);
            }
            getReturnPageButton.setEnabled(false);
        }else{
            getStopButton.setEnabled(true);
            toggle1.setEnabled(true);
            toggle2.setEnabled(true);
            toggle3.setEnabled(true);
            toggle4.setEnabled(true);
            toggle5.setEnabled(true);
            toggle6.setEnabled(true);
            for(int i = 0; i < radioGroup.getChildCount(); i++){
                radioGroup.getChildAt(i).setEnabled(true);
            }
            getReturnPageButton.setEnabled(true);
        }
    }

    /**
     * Starts loading a rewarded video with a default request. The result arrives only through the
     * empty listener methods.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * Copies one background's settings into the fields and builds fresh lists. The name array
     * decides how many URLs are read, so animeDownloadURL must be at least as long as anime.
     * Bundled backgrounds pass one empty name and URL, and download backgrounds pass a drawable
     * array whose first element is 0.
     */
    public void setBackImageParameter(Integer[] imageResourceNumber ,String[] anime, String[] animeDownloadURL
            ,int mainImage ,String downloadData ,int duriationTimeFirst ,int durationTimeSecond ,String type){
        defaultImage = mainImage;
        downloadSize = downloadData;
        duriationFirst = duriationTimeFirst;
        duriationSecond = durationTimeSecond;
        animationType = type;

        // New lists are created on each call, so no frames of the previous background remain.
        animeList = new ArrayList<>();
        animeURL = new ArrayList<>();

        animeListResource = new ArrayList<>();


        for(int i=0; i < anime.length  ; i++) {
            animeList.add(anime[i]);
            animeURL.add(animeDownloadURL[i]);
        }

        for(int i = 0; i < imageResourceNumber.length ; i++){
            animeListResource.add(imageResourceNumber[i]);
        }

    }

    /**
     * Moves to the next background and wraps after 5: from 5 the value becomes 6 and is reset to
     * 0.
     */
    public void changeBackGroundNum(){
        animation = null;
        backgroundNum ++;
        // Dropping the animation above makes the next startAnimation rebuild frames for the new
        // background.
        if(backgroundNum == 6){
            backgroundNum = 0;
        }
        changeBackGround();
    }

    /**
     * Applies backgroundNum after a config press. Backgrounds 0 to 2 show their first drawable and
     * use bundled frames, while 3 to 5 go through downloadImageStatus, which chooses between
     * download mode and animation. isLock is cleared first so ordinaryBackgroundStatus unlocks the
     * widgets.
     */
    public void changeBackGround(){
        isLock = false;
        if(backgroundNum == 0){
            backgroundView.setBackgroundResource(R.drawable.oy1);
            // One empty name and URL: getImageURL skips an empty URL, and the download widgets
            // stay hidden.
            setBackImageParameter(oy,new String[] {""},new String[]{""}, R.drawable.oy1,"",80,60, "None");
            ordinaryBackgroundStatus();
        }else if(backgroundNum == 1){
            backgroundView.setBackgroundResource(R.drawable.bo1);
            setBackImageParameter(bo ,new String[] {""},new String[]{""}, R.drawable.bo1,"",80,60, "None");
            ordinaryBackgroundStatus();
        }else if(backgroundNum == 2){
            backgroundView.setBackgroundResource(R.drawable.gy0);
            setBackImageParameter(gy ,new String[] {""},new String[]{""}, R.drawable.gy0,"",80,60, "None");
            ordinaryBackgroundStatus();
        }else if(backgroundNum == 3){
            // A single 0 marks file frames. Forward at 60 ms with reverse -1 gives eleven frames
            // and no reverse pass, 660 ms per cycle.
            setBackImageParameter( new Integer[]{0}, animeLt  , animeLtURL ,
                    R.drawable.lt10 ,"1.5MB",60,-1, "None");
            downloadImageStatus();
        }else if(backgroundNum == 4){
            // Eleven frames forward at 80 ms, then ten back at 200 ms (indices 10 down to 1): 880
            // + 2000 = 2880 ms per cycle.
            setBackImageParameter(new Integer[]{0}, animeFlowerGold  , flowerGoldURL ,
                    R.drawable.goldflower ,"1.6MB",80,200, "None");
            downloadImageStatus();
        }else if(backgroundNum == 5){
            // Nine frames at 160 ms, plus the last frame again for 200 ms because of "LastLong":
            // 1440 + 200 = 1640 ms per cycle.
            setBackImageParameter(new Integer[]{0}, animeYFlower  , yFlowerURL ,
                    R.drawable.yflower ,"0.5MB",160,-1, "LastLong");
            downloadImageStatus();
        }
    }

    /**
     * Hides the download widgets, applies isLock and saves the background index. Only the bundled
     * backgrounds use it.
     */
    public void ordinaryBackgroundStatus(){
        downloadMode(false);
        lockAllWidget();
        RecordBackgroundNum();
    }

    /**
     * Shows or hides the download button, the size text and the image next to them together.
     */
    public void downloadMode(boolean dMode){
        if(dMode){
            getDownLoadFreeButton.setVisibility(View.VISIBLE);
            downloadInfoText.setVisibility(View.VISIBLE);
            downloadSmokeImage.setVisibility(View.VISIBLE);
        }else{
            getDownLoadFreeButton.setVisibility(View.INVISIBLE);
            downloadInfoText.setVisibility(View.INVISIBLE);
            downloadSmokeImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the still image first, then checks only the last file of the set. Files are downloaded
     * in order, each after the previous one succeeded, so a readable last file is taken to mean a
     * finished set. isAllPictureDownload does the full check after a download.
     */
    public void downloadImageStatus(){
        backgroundView.setBackgroundResource(defaultImage);
        if (inputThisPicture(animeList.get(animeList.size() - 1)) == null) {
            downloadMode(true);
            // Locks the widgets while the set is missing, so no switch can start an animation over
            // absent frames. The index is not saved in this branch, so a restart returns to the
            // last usable background.
            isLock = true;
            lockAllWidget();
            downloadInfoText.setText(downloadSize);
            // Removes any partial files of this set so a new download starts from an empty set.
            deleteAllPicture();
        } else {
            // Builds the animation from the files, then saves the index, since only now is the
            // background usable.
            frameAnimationTest();
            downloadMode(false);
            RecordBackgroundNum();
            isLock = false;
            lockAllWidget();
        }
    }

    /**
     * Start-up counterpart of changeBackGround. It sets the same parameters but builds download
     * backgrounds straight from their files, with no download check, no widget locking and no
     * saving. A download background's index is saved only after its files were found readable.
     */
    public void changeBackGroundInitial(){
        if(backgroundNum == 0){
            backgroundView.setBackgroundResource(R.drawable.oy1);
            // The type is written "none" here, and only "LastLong" is compared, so either spelling
            // plays without the extra frame.
            setBackImageParameter(oy ,new String[] {""},new String[]{""} ,R.drawable.oy1,"",80,60, "none");
        }else if(backgroundNum == 1){
            backgroundView.setBackgroundResource(R.drawable.bo1);
            setBackImageParameter(bo ,new String[] {""},new String[]{""} ,R.drawable.bo1,"",80,60, "none");
        }else if(backgroundNum == 2){
            backgroundView.setBackgroundResource(R.drawable.gy0);
            setBackImageParameter(gy ,new String[] {""},new String[]{""} ,R.drawable.gy0,"",80,60, "none");
        }else if(backgroundNum == 3){
            // Only the first element is read, as the 0 marker. The file names, not this array,
            // decide the frame count.
            setBackImageParameter(new Integer[]{0, 0, 0}, animeLt  , animeLtURL ,
                    R.drawable.lt10 ,"1.5MB",60,-1, "none");
            backgroundView.setBackgroundResource(R.drawable.lt10);
            frameAnimationTest();
        }else if(backgroundNum == 4){
            setBackImageParameter(new Integer[]{0, 0, 0}, animeFlowerGold  , flowerGoldURL ,
                    R.drawable.goldflower ,"1.6MB",80,200, "none");
            backgroundView.setBackgroundResource(R.drawable.goldflower);
            frameAnimationTest();
        }else if(backgroundNum == 5){
            setBackImageParameter(new Integer[]{0, 0, 0}, animeYFlower  , yFlowerURL ,
                    R.drawable.yflower ,"0.5MB",160,-1, "LastLong");
            backgroundView.setBackgroundResource(R.drawable.yflower);
            frameAnimationTest();
        }
    }

    /**
     * The back key stops vibration and the switches, then opens MainActivity. Unlike the return
     * button, this path does not call finish(), and super.onKeyDown is not called for this key.
     * Other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            vibrateStop();
            toggleAllOff();
            backgroundView.setBackgroundResource(R.drawable.loading1);
            animation = null;
            Intent intent = new Intent(Main2Activity.this, MainActivity.class);
            startActivity(intent);
             // Returns false without passing the back key on.
             return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds the frames when none exist, then restarts the animation. Both steps are skipped
     * after an out-of-memory fallback.
     */
    public void startAnimation(){
        if(enableAnimation && animation == null){
            frameAnimationTest();
        }
        if(enableAnimation){
            // AnimationDrawable.start() has no effect while the animation runs, so it is stopped
            // first to let start() begin again.
            if(animation.isRunning()){
                stopAnimation();
            }
            animation.start();
        }
    }

    /**
     * Does nothing when no animation exists or after an out-of-memory fallback has disabled
     * animation.
     */
    public void stopAnimation(){
        if(animation != null && enableAnimation){
            animation.stop();
        }
    }

    /**
     * Starts downloading the file at index downloadCount and updates the progress text. The
     * listener calls this again after each success, forming a chain with one download at a time.
     */
    public void downloadURLPicture(){
        // Disabled during the chain so a second press cannot start a parallel chain. The listener
        // enables it again after a cancel or a failed check, and the config button enables it when
        // moving on.
        getDownLoadFreeButton.setEnabled(false);
        if(downloadCount == 0){
            downloadInfoText.setText("Downloading...");
        }else{
            // Integer percent: with eleven files, 100 / 11 is 9, so index 5 reads 45%. The last
            // text shown is 90% at index 10, because the set finishes without another call.
            downloadInfoText.setText(Integer.toString(downloadCount * (100 / animeList.size())) + "%");
        }
        try {
            // getImageURL only starts the task, and its result comes later through the listener.
            getImageURL(animeList.get(downloadCount), animeURL.get(downloadCount));
                // Once the last download has started, the counter becomes -10. Its success (-10 +
                // 1 = -9) then goes to the completion check instead of another download.
                if(downloadCount == animeList.size() - 1){
                    downloadCount = -10;
            }
        }catch (IndexOutOfBoundsException exception){

        }
    }

    /**
     * Builds a looping AnimationDrawable from the current lists and sets it as the background.
     * File frames are decoded from private files with inputThisPicture, and drawable frames come
     * from resources.
     */
    public void frameAnimationTest() {
        animation = new AnimationDrawable();
        try {
            // A first drawable id of 0 selects the file frames.
            if(animeListResource.get(0) == 0){
                for (int i = 0; i < animeList.size(); i++) {
                    animation.addFrame(new BitmapDrawable(inputThisPicture(animeList.get(i))), duriationFirst);
                }
                // "LastLong" repeats the last image for 200 ms, holding it longer before the loop
                // restarts.
                if(animationType.equals("LastLong")){
                    animation.addFrame(new BitmapDrawable(inputThisPicture(animeList.get(animeList.size() - 1))), 200);
                }
                // The reverse pass stops at index 1, so index 0 is not doubled when the loop
                // returns to the start.
                if(duriationSecond > 0){
                    for(int i = animeList.size() - 1; i > 0 ;i--){
                        animation.addFrame(new BitmapDrawable(inputThisPicture(animeList.get(i))), duriationSecond);
                    }
                }
            }else{
              // drawable
                for (int i = 0; i < animeListResource.size(); i++) {
                    animation.addFrame(getResources().getDrawable(animeListResource.get(i))  , duriationFirst);
                }
                if(duriationSecond > 0){
                    for(int j = animeListResource.size() - 1; j > 0 ;j--){
                        // Reverse frames follow the forward pass. For the 7 drawables with
                        // 80/60 ms this adds frames 6 down to 1, giving 13 frames per cycle.
                        animation.addFrame(getResources().getDrawable(animeListResource.get(j)), duriationSecond);
                    }
                }
            }
           // Loops until stopped, and becomes the background so startAnimation can run it.
           animation.setOneShot(false);
           backgroundView.setBackgroundDrawable(animation);
        }catch (OutOfMemoryError error){
            // When the frames do not fit in memory, the background falls back to a one-shot single
            // frame. Download backgrounds show their still image, and bundled ones show their last
            // drawable.
            initialAnimation();
            animation = new AnimationDrawable();
            // A download background has no drawable frames ({0}), so its still image stands in.
            animation.addFrame(getResources().getDrawable(animeListResource.get(0) == 0 ? defaultImage : animeListResource.get(animeListResource.size() - 1)),500);
            animation.setOneShot(true);
            backgroundView.setBackgroundDrawable(animation);
            // From here on, animation is off until the config button sets enableAnimation again.
            enableAnimation = false;
            Log.v("b","outOfMemory");
        }
    }

    /**
     * Creates the success callback for one DownloadTask. It increments downloadCount and chooses
     * by the new value: non-negative means save and fetch the next file, and (-887, -444) means
     * cancelled. Any other value runs the set check, and (-999, -888) means that check found a
     * missing file.
     */
    private DownloadTask.Listener createListener() {
        return new DownloadTask.Listener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                   // Successed Download
                   downloadCount++ ;
                // For example, after index 3 succeeds the count is 4: the file is saved under the
                // task's name, and index 4 starts.
                if(downloadCount >= 0){
                    saveThisPicture(bitmap);
                    downloadURLPicture();
                }else{
                    // The bitmap is saved even for a cancelled download, under the name the task
                    // was started with.
                    saveThisPicture(bitmap);
                    // negative counts mark a finished, cancelled or failed download
                    if(-887 < downloadCount  && downloadCount < -444){
                        // For example, -666 from the config button arrives here as -665.
                        downloadInfoText.setText("Sorry... download Canceled\n");
                        getDownLoadFreeButton.setEnabled(true);
                    }else{
                        // Reached with -9 after the last file. If every file decodes, the
                        // animation is built, the index saved and the widgets unlocked. Otherwise
                        // isAllPictureDownload sets -998, which the check below reports.
                        if(isAllPictureDownload()){
                                frameAnimationTest();
                                RecordBackgroundNum();
                                downloadMode(false);
                                isLock = false;
                                lockAllWidget();
                        }
                    }

                    // -998 is the only value the shown code places in this range. The button is
                    // enabled again so the user can retry.
                    if(-999 < downloadCount && downloadCount < -888){
                        downloadInfoText.setText("Sorry... LoadingFaliled\nDid you connect NetWork?");
                        getDownLoadFreeButton.setEnabled(true);
                    }
                }
            }
        };
    }

    /**
     * Creates a task for one file and runs it with the URL and file name. An empty URL, as bundled
     * backgrounds use, starts nothing.
     */
    public void getImageURL(String filename, String downloadURL) {
        if(downloadURL.length() != 0){
            task = new DownloadTask(filename);
            task.setListener(createListener());
            task.execute(downloadURL, filename);
        }
    }

    //Record Background num
    public void RecordBackgroundNum(){
        // Stores backgroundNum under the same key onCreate reads it from.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("Background2Num",backgroundNum);
        // apply() updates the preferences in memory at once and writes them to disk in the
        // background.
        editor.apply();
    }

    /**
     * Shows the loading image and drops the animation, so the next startAnimation builds a new
     * one.
     */
    public void initialAnimation(){
        backgroundView.setBackgroundResource(R.drawable.loading1);
        animation = null;
    }

    /**
     * Writes the bitmap as PNG into a private file, replacing any file of that name. Failures are
     * swallowed, which leaves the file missing for isAllPictureDownload to find.
     */
    public void saveThisPicture(Bitmap bitmap) {
        // Reads the task field, so this must run while task still refers to the download that
        // produced the bitmap. The listener calls it before starting the next download.
        String filename = task.saveName;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = openFileOutput(filename, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG , 100, fileOutputStream);
        } catch (Exception e) {

        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the decoded bitmap, or null. Callers read null as "not downloaded".
     */
    public Bitmap inputThisPicture(String filename) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = openFileInput(filename);
        } catch (FileNotFoundException e) {}
        // A missing file leaves the stream null. BitmapFactory.decodeStream returns null for a
        // null stream or for data it cannot decode, so both cases end as null.
        Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException e) {
        }
        return bitmap;
    }

    /**
     * Decodes every file of the set. On the first unreadable file it deletes the whole set and
     * stops. Each file is fully decoded, so the check costs as much as loading the frames.
     */
    public boolean isAllPictureDownload() {
        boolean result = true;
        for (int i = 0; i < animeList.size(); i++) {
                if (inputThisPicture(animeList.get(i)) == null) {
                    deleteAllPicture();
                    // This marker makes the listener show the failure text right after this check
                    // returns.
                    downloadCount = -998;
                    result = false;
                    break;
                }
            }
        return result;
    }

    /**
     * Deletes only the files named in animeList, which is the current background's set.
     */
    public void deleteAllPicture() {
        for (int i = 0; i < animeList.size(); i++) {
            deleteFile(animeList.get(i));
        }
    }

    //vibration stop
    public void vibrateStop (){
        // Cancels whatever vibration is running, whichever method started it.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    //short one-time vibration on button push
    public void pushVibrate(){
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // In Android's pattern form, the first value is the wait before vibrating, then on and off
        // times alternate. This waits 10 ms, vibrates 50, pauses 50 and vibrates 50. A repeat of
        // -1 plays it once, and vibSpeed does not scale it.
        long timing[] = {10, 50, 50, 50};
        int repeat = -1;
        vibrator.vibrate(timing, repeat);
    }

    /**
     * Scales each timing by vibSpeed with rounding, then loops until cancelled. For example, at
     * slow speed 137 becomes round(205.5) = 206, and at fast speed round(102.75) = 103.
     */
    public void vibratePattern1() {
        long[] timing = {20, 50, 137, 50, 210, 50, 210, 50, 137, 50, 20, 50, 137, 50, 210, 50, 210, 50, 137, 50};
        for (int i = 0; i < timing.length; i++) {
            timing[i] = Math.round(timing[i] * vibSpeed);
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Repeat index 0 loops the whole pattern, including the leading wait, until vibrateStop
        // cancels it.
        int repeat = 0;
        vibrator.vibrate(timing, repeat);
    }

    /**
     * Same scaling and looping as vibratePattern1. At speed 1 each timing stays as written.
     */
    public void vibratePattern2() {
        long[] timing = {10, 78, 92, 88, 88, 91, 105, 64, 115, 65, 106, 62, 110, 240, 192, 78, 98, 78, 103, 68, 110, 71, 117, 72, 113, 332, 129, 57, 86, 55, 84, 69, 41, 36, 28, 21, 143, 33, 111, 44, 52, 451, 127, 89, 89, 75, 102, 93, 87, 95, 104, 91, 90, 83, 115, 781, 130, 85, 93, 88, 91, 82, 104, 94, 107, 728};
        for (int i = 0; i < timing.length; i++) {
            timing[i] = Math.round(timing[i] * vibSpeed);
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        int repeat = 0;
        vibrator.vibrate(timing, repeat);
    }

    /**
     * Same scaling and looping, with a longer table.
     */
    public void vibratePattern3() {
        long[] timing = {20, 20, 25, 25, 30, 30, 34, 34, 39, 39, 44, 44, 49, 49, 54, 54, 58, 58, 62, 62, 67, 67, 70, 70, 74, 74, 78, 78, 81, 81, 84, 84, 87, 87, 90, 90, 92, 92, 94, 94, 96, 96, 97, 97, 98, 98, 99, 99, 99, 99, 100, 100, 99, 99, 99, 99, 98, 98, 97, 97, 96, 96, 94, 94, 92, 92, 90, 90, 87, 87, 84, 84, 81, 81, 78, 78, 74, 74, 70, 70, 67, 67, 62, 62, 58, 58, 54, 54, 49, 49, 44, 44, 39, 39, 34, 34, 30, 30, 25, 25, 20, 20, 25, 25, 30, 30, 34, 34, 39, 39, 44, 44, 49, 49, 54, 54, 58, 58, 62, 62, 67, 67, 70, 70, 74, 74, 78, 78, 81, 81, 84, 84, 87, 87, 90, 90, 92, 92, 94, 94, 96, 96, 97, 97, 98, 98, 99, 99, 99, 99, 100, 100, 99, 99, 99, 99, 98, 98, 97, 97, 96, 96, 94, 94, 92, 92, 90, 90, 87, 87, 84, 84, 81, 81, 78, 78, 74, 74, 70, 70, 67, 67, 62, 62, 58, 58, 54, 54, 49, 49, 44, 44, 39, 39, 34, 34, 30, 30, 25, 20};
        for (int i = 0; i < timing.length; i++) {
            timing[i] = Math.round(timing[i] * vibSpeed);
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        int repeat = 0;
        vibrator.vibrate(timing, repeat);
    }

    /**
     * Same scaling and looping. Most odd-indexed entries are 20, so at fast speed they become
     * round(15.0) = 15.
     */
    public void vibratePattern4() {
        long[] timing = {320, 20, 20, 20, 20, 21, 20, 22, 20, 23, 20, 25, 20, 26, 20, 27, 20, 28, 20, 29, 20, 30, 20, 31, 20, 32, 20, 34, 20, 35, 20, 36, 20, 37, 20, 39, 20, 40, 20, 41, 20, 42, 20, 44, 20, 45, 20, 46, 20, 48, 20, 49, 20, 50, 20, 51, 20, 53, 20, 54, 20, 55, 20, 56, 20, 57, 20, 59, 20, 60, 20, 61, 20, 62, 20, 63, 20, 64, 20, 64, 20, 65, 20, 66, 20, 67, 20, 67, 20, 68, 20, 68, 20, 69, 20, 69, 20, 69, 20, 69, 20, 70, 20, 69, 20, 69, 20, 69, 20, 69, 20, 68, 20, 68, 20, 67, 20, 66, 20, 65, 20, 64, 20, 63, 20, 62, 20, 60, 20, 59, 20, 57, 20, 55, 20, 54, 20, 52, 20, 50, 20, 47, 20, 45, 20, 43, 20, 40, 20, 38, 20, 35, 20, 32, 20, 29, 20, 27, 20, 24, 20, 21, 20, 21, 20, 24, 20, 27, 20, 30, 20, 33, 20, 36, 20, 39, 20, 42, 20, 45, 20, 47, 20, 50, 20, 52, 20, 55, 20, 57, 20, 59, 20, 61, 20, 63, 20, 64, 20, 66, 20, 67, 20, 68, 20, 69, 20, 69, 20, 69, 20, 69, 20, 69, 20, 69, 20, 68, 20, 67, 20, 66, 20, 64, 20, 62, 20, 60, 20, 58, 20, 55, 20, 52, 20, 49, 20, 46, 20, 43, 20, 39, 20, 35, 20, 32, 20, 28, 20, 24, 20, 20, 20, 24, 20, 28, 20, 32, 20, 36, 20, 40, 20, 43, 20, 47, 20, 51, 20, 54, 20, 57, 20, 60, 20, 62, 20, 64, 20, 66, 20, 67, 20, 69, 20, 69, 20, 69, 20, 69, 20, 69, 20, 68, 20, 67, 20, 65, 20, 63, 20, 60, 20, 57, 20, 54, 20, 50, 20, 46, 20, 42, 20, 37, 20, 33, 20, 28, 20, 23, 20, 21, 20, 26, 20, 31, 20, 35, 20, 40, 20, 45, 20, 49, 20, 53, 20, 57, 20, 60, 20, 63, 20, 65, 20, 67, 20, 68, 20, 69, 20, 70, 20, 69, 20, 68, 20, 67, 20, 65, 20, 62, 20, 59, 20, 56, 20, 52, 20, 47, 20, 42, 20, 37, 20, 32, 20, 26, 20, 21, 20, 24, 20, 30, 20, 35, 20, 40, 20, 46, 20, 50, 20, 55, 20, 59, 20, 62, 20, 65, 20, 67, 20, 69, 20, 69, 20, 69, 20, 69, 20, 67, 20, 65, 20, 63, 20, 59, 20, 55, 20, 50, 20, 45, 20, 40, 20, 34, 20, 28, 20, 21, 20, 24, 20, 30, 20, 36, 20, 42, 20, 48, 20, 53, 20, 57, 20, 61, 20, 65, 20, 67, 20, 69, 20, 69, 20, 69, 20, 68, 20, 66, 20, 64, 20, 60, 20, 56, 20, 51, 20, 45, 20, 39, 20, 33, 20, 26, 20, 20, 20, 27, 20, 34, 20, 40, 20, 47, 20, 52, 20, 57, 20, 61, 20, 65, 20, 67, 20, 69, 20, 70, 20, 69, 20, 67, 20, 65, 20, 61, 20, 57, 20, 52, 20, 46, 20, 39, 20, 32, 20, 25, 20, 22, 20, 29, 20, 37, 20, 44, 20, 50, 20, 56, 20, 60, 20, 64, 20, 67, 20, 69, 20, 69, 20, 69, 20, 67, 20, 64, 20, 60, 20, 55, 20, 49, 20, 42, 20, 35, 20, 27, 20, 20, 20, 28, 20, 36, 20, 43, 20, 50, 20, 56, 20, 61, 20, 65, 20, 68, 20, 69, 20, 69, 20, 68, 20, 66, 20, 62, 20, 57, 20, 51, 20, 44, 20, 36, 20, 28, 20, 20, 20, 28, 20, 36, 20, 44, 20, 51, 20, 57, 20, 62, 20, 66, 20, 69, 20, 69, 20, 69, 20, 67, 20, 63, 20, 58, 20, 52, 20, 45, 20, 37, 20, 29, 20, 20, 20, 28, 20, 37, 20, 45, 20, 52, 20, 58, 20, 63, 20, 67, 20, 69, 20, 69, 20, 68, 20, 65, 20, 61, 20, 55, 20, 48, 20, 39, 20, 31, 20, 21, 20, 27, 20, 36, 20, 45, 20, 52, 20, 59, 20, 64, 20, 67, 20, 69, 20, 69, 20, 67, 20, 64, 20, 59, 20, 52, 20, 44, 20, 35, 20, 25, 20, 23, 20, 33, 20, 42, 20, 50, 20, 58, 20, 63, 20, 67, 20, 69, 20, 69, 20, 67, 20, 64, 20, 58, 20, 51, 20, 42, 20, 33, 20, 23, 20, 26, 20, 36, 20, 45, 20, 53, 20, 60, 20, 65, 20, 68, 20, 70, 20, 68, 20, 65, 20, 60, 20, 53, 20, 45, 20, 35, 20, 25, 20, 25, 20, 35, 20, 45, 20, 53, 20, 60, 20, 65, 20, 69, 20, 69, 20, 68, 20, 64, 20, 59, 20, 51, 20, 42, 20, 32, 20, 21, 20, 29, 20, 39, 20, 49, 20, 57, 20, 63, 20, 68, 20, 69, 20, 69, 20, 66, 20, 61, 20, 53, 20, 44, 20, 34, 20, 23, 20, 28, 20, 38, 20, 48, 20, 57, 20, 63, 20, 68, 20, 69, 20, 69, 20, 65, 20, 59, 20, 52, 20, 42, 20, 31, 20, 20, 20, 31, 20, 42, 20, 52, 20, 60, 20, 66, 20, 69, 20, 69, 20, 67, 20, 62, 20, 55, 20, 46, 20, 35, 20, 23, 20, 28, 20, 39, 20, 49, 20, 58, 20, 65, 20, 68, 20, 69, 20, 68, 20, 63, 20, 55, 20, 46, 20, 35, 20, 23, 20, 28, 20, 40, 20, 51, 20, 59, 20, 65, 20, 69, 20, 69, 20, 67, 20, 61, 20, 53, 20, 43, 20, 31, 20, 21, 20, 33, 20, 45, 20, 55, 20, 63, 20, 68, 20, 69, 20, 68, 20, 64, 20, 56, 20, 47, 20, 35, 20, 22, 20, 30, 20, 42, 20, 52, 20, 61, 20, 67, 20, 69, 20, 69, 20, 64, 20, 57, 20, 47, 20, 36, 20, 23, 20, 29, 20, 42, 20, 53, 20, 61, 20, 67, 20, 69, 20, 68, 20, 64, 20, 56, 20, 45, 20, 33, 20, 20, 20, 33, 20, 45, 20, 56, 20, 64, 20, 68, 20, 69, 20, 67, 20, 61, 20, 51, 20, 40, 20, 26, 20, 26, 20, 40, 20, 51, 20, 61, 20, 67, 20, 69, 20, 68, 20, 63, 20, 55, 20, 43, 20, 30, 20, 23, 20, 36, 20, 49, 20, 59, 20, 66, 20, 69, 20, 69, 20, 64, 20, 56, 20, 44, 20, 31, 20, 22, 20, 36, 20, 49, 20, 59, 20, 66, 20, 69, 20, 68, 20, 63, 20, 55, 20, 43, 20, 29, 20, 25, 20, 39, 20, 51, 20, 61, 20, 67, 20, 70, 20, 67, 20, 61, 20, 51, 20, 38, 20, 24, 20, 30, 20, 44, 20, 56, 20, 64, 20, 69, 20, 69, 20, 65, 20, 56, 20, 45, 20, 31, 20, 23, 20, 38, 20, 51, 20, 61, 20, 68, 20, 69, 20, 67, 20, 60, 20, 49, 20, 35, 20, 20, 20, 34, 20, 48, 20, 59, 20, 67, 20, 69, 20, 68, 20, 61, 20, 50, 20, 37, 20, 21, 20, 33, 20, 47, 20, 59, 20, 66, 20, 69, 20, 68, 20, 61, 20, 50, 20, 36, 20, 21, 20, 34, 20, 48, 20, 60, 20, 67, 20, 69, 20, 67, 20, 59, 20, 48, 20, 33, 20, 22, 20, 38, 20, 52, 20, 62, 20, 68, 20, 69, 20, 65, 20, 56, 20, 43, 20, 28, 20, 28, 20, 43, 20, 56, 20, 65, 20, 69, 20, 68, 20, 61, 20, 50, 20, 36, 20, 20, 20, 36, 20, 50, 20, 62, 20, 68, 20, 69, 20, 65, 20, 55, 20, 42, 20, 26, 20, 30, 20, 46, 20, 58, 20, 67, 20, 69, 20, 67, 20, 58, 20, 46, 20, 30, 20, 26, 20, 42, 20, 56, 20, 65, 20, 69, 20, 68, 20, 60, 20, 48, 20, 32, 20, 24, 20, 41, 20, 55, 20, 65, 20, 69, 20, 68, 20, 60, 20, 48, 20, 32, 20};

        for (int i = 0; i < timing.length; i++) {
            timing[i] = Math.round(timing[i] * vibSpeed);
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        int repeat = 0;
        vibrator.vibrate(timing, repeat);
    }

    /**
     * Same scheme. At fast speed, 67 becomes round(50.25) = 50.
     */
    public void vibratePattern5() {
        long[] timing = {30, 20, 30, 35, 30, 49, 30, 60, 30, 67, 30, 70, 30, 67, 30, 60, 30, 49, 30, 35, 30, 20, 30, 35, 30, 49, 30, 60, 30, 67, 30, 70, 30, 67, 30, 60, 30, 49, 30, 35};
        for (int i = 0; i < timing.length; i++) {
            timing[i] = Math.round(timing[i] * vibSpeed);
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        int repeat = 0;
        vibrator.vibrate(timing, repeat);
    }

    //random pattern, its name is shown in touchInfoText
    public void vibratePattern6() {
        // Picks one of 34 tables at random, shows its name in touchInfoText and loops it.
        String vibrateName = "";
        Random random = new Random();
        // nextInt(34) gives 0 to 33, and each value has its own branch below, so timing is never
        // left empty.
        int number = random.nextInt(34);
        long[] timing = {};
        if (number == 1) {
            timing = new long[]{10, 62, 601, 53, 47, 55, 510, 147, 266, 53, 68, 42, 563, 500};
            vibrateName = "        Pattern1";
        } else if (number == 2) {
            timing = new long[]{10, 352, 84, 42, 62, 63, 169, 61, 176, 330, 71, 51, 50, 74, 162, 54, 196, 393, 54, 53, 67, 64, 193, 54, 500};
            vibrateName = "        Pattern2";
        } else if (number == 3) {
            timing = new long[]{10, 63, 993, 52, 1118, 53, 866, 54, 876, 500};
            vibrateName = "        Pattern3";
        } else if (number == 4) {
            timing = new long[]{10, 276, 86, 53, 38, 41, 34, 43, 35, 44, 31, 43, 31, 44, 34, 41, 35, 42, 34, 43, 38, 228, 39, 64, 77, 42, 38, 43, 32, 55, 37, 52, 38, 55, 104, 93, 61, 64, 81, 43, 46, 33, 47, 32, 41, 44, 45, 42, 58, 53, 125, 160, 75, 43, 53, 44, 76, 21, 67, 21, 51, 43, 52, 22, 54, 32, 43, 278, 52, 42, 42, 43, 45, 33, 44, 31, 45, 41, 38, 43, 65, 52, 47, 54, 48, 52, 45, 63, 40, 42, 500};
            vibrateName = "        Pattern4";
        } else if (number == 5) {
            timing = new long[]{10, 243, 474, 74, 621, 43, 55, 44, 44, 32, 49, 42, 47, 43, 43, 32, 56, 44, 73, 206, 183, 151, 330, 54, 94, 52, 82, 41, 68, 33, 52, 33, 60, 53, 40, 62, 31, 86, 263, 41, 48, 43, 60, 25, 229, 500};
            vibrateName = "        Pattern5";
        } else if (number == 6) {
            timing = new long[]{10, 148, 125, 171, 151, 1017, 75, 65, 41, 77, 81, 116, 38, 76, 45, 659, 61, 53, 34, 53, 33, 53, 35, 55, 59, 1003};
            vibrateName = "        Pattern6";
        } else if (number == 7) {
            timing = new long[]{10, 500, 381, 448, 188, 126, 164, 298, 95, 90, 53, 70, 75, 41, 45, 49, 37, 53, 33, 42, 38, 43, 39, 43, 29, 43, 34, 41, 38, 43, 37, 42, 40, 42, 41, 43, 38, 44, 40, 41, 40, 41, 38, 43, 42, 53, 26, 52, 37, 63, 25, 65, 29, 56, 36, 52, 27, 55, 40, 56, 37, 53, 34, 54, 38, 56, 36, 56, 31, 55, 37, 54, 40, 70, 34, 56, 35, 44, 36, 56, 16, 655};
            vibrateName = "        Pattern7";
        } else if (number == 8) {
            timing = new long[]{10, 53, 72, 43, 38, 128, 89, 62, 87, 33, 48, 153, 94, 43, 99, 32, 50, 42, 81, 44, 54, 228, 260, 45, 104, 45, 36, 43, 103, 31, 48, 44, 122, 42, 36, 44, 136, 42, 51, 53, 100, 53, 40, 63, 81, 42, 52, 215};
            vibrateName = "        Pattern8";
        } else if (number == 9) {
            timing = new long[]{10, 693, 76, 44, 46, 55, 151, 65, 156, 646, 57, 45, 61, 41, 51, 42, 60, 32, 59, 43, 53, 41, 49, 503, 59, 41, 46, 44, 48, 43, 44, 32, 46, 41, 43, 43, 46, 42, 39, 394, 60, 45, 47, 42, 45, 41, 51, 42, 146, 74, 56, 991};
            vibrateName = "        Pattern9";
        } else if (number == 10) {
            timing = new long[]{10, 64, 65, 32, 61, 32, 41, 34, 46, 32, 36, 33, 34, 52, 615, 55, 57, 42, 56, 34, 53, 32, 61, 32, 29, 43, 37, 42, 29, 32, 564, 107, 75, 22, 53, 33, 42, 32, 32, 31, 40, 33, 44, 42, 444, 52, 50, 53, 46, 31, 48, 31, 41, 33, 40, 43, 31, 44, 32, 62};
            vibrateName = "        Pattern10";
        } else if (number == 11) {
            timing = new long[]{10, 52, 150, 63, 136, 237, 78, 34, 64, 33, 58, 33, 66, 32, 63, 33, 61, 42, 53, 31, 55, 42, 45, 151, 64, 55, 62, 21, 87, 44, 185, 44, 182, 292, 87, 43, 66, 33, 60, 43, 58, 42, 57, 51, 47, 63, 41, 44, 50, 65};
            vibrateName = "        Pattern11";
        } else if (number == 12) {
            timing = new long[]{10, 171, 74, 172, 89, 184, 91, 63, 108, 51, 32, 180, 58, 85, 104, 43, 51, 362, 128, 147, 107, 128, 82, 149, 103, 141, 81, 43, 32, 73, 160, 73, 128, 53, 35, 266, 223, 169, 57, 172, 84, 193, 80, 150, 78, 42, 45, 31, 50, 42, 185, 53, 59, 182, 77, 136, 77, 44, 46, 44, 48, 65, 166, 64, 44, 138, 94, 106, 79, 52, 34, 72, 162, 98, 112, 54, 35, 250};
            vibrateName = "        Pattern12";
        } else if (number == 13) {
            timing = new long[]{10, 50, 58, 32, 75, 31, 60, 31, 64, 32, 59, 33, 158, 20, 64, 22, 180, 32, 176, 87, 109, 130, 453, 51, 163, 44, 59, 31, 171, 43, 161, 76, 124, 75, 387, 52, 169, 54, 154, 44, 56, 32, 60, 32, 57, 33, 63, 34, 60, 236, 85, 44, 65, 42, 371, 32, 70, 33, 56, 32, 62, 32, 61, 43, 67, 42, 50, 43, 52, 45, 54, 29, 42, 29, 43, 30, 46, 52, 147, 31, 66, 32, 165, 74};
            vibrateName = "        Pattern13";
        } else if (number == 14) {
            timing = new long[]{10, 35, 90, 32, 70, 22, 206, 57, 45, 44, 41, 44, 49, 43, 41, 44, 54, 44, 245, 56, 61, 44, 65, 54, 74, 40, 52, 34, 70, 42, 39, 41, 41, 34, 43, 33, 50, 40, 44, 43, 52, 42, 50, 52, 40, 45, 45, 44, 52, 31, 57, 34, 51, 46, 44, 78, 44, 68, 204, 56, 52, 54, 37, 55, 56, 44, 140, 54, 55, 55, 46, 43, 53, 32, 44, 33, 39, 35, 40, 42, 32, 56, 37, 42, 44, 55};
            vibrateName = "        Pattern14";
        } else if (number == 15) {
            timing = new long[]{10, 233, 63, 44, 35, 44, 45, 43, 15, 211, 58, 41, 44, 33, 42, 31, 38, 84, 86, 63, 121, 32, 44, 32, 50, 42, 17, 289, 79, 42, 43, 43, 40, 42, 38, 223, 56, 42, 47, 31, 44, 31, 41, 229, 91, 75, 92, 43, 146, 31, 57, 32, 35, 33, 41, 299, 133, 62, 246, 54, 32, 32, 42, 33, 22, 64, 284, 54, 61, 44, 126, 53, 141, 55, 37, 32, 24, 54, 322, 40, 292, 42, 51, 32, 47, 125, 204, 75, 114, 43, 137, 42, 127, 31, 38, 43};
            vibrateName = "        Pattern15";
        } else if (number == 16) {
            timing = new long[]{10, 202, 124, 95, 127, 75, 168, 83, 158, 279, 78, 106, 131, 85, 108, 74, 187, 162, 92, 472, 71, 74, 117, 84, 123, 75, 99, 87};
            vibrateName = "        Pattern16";
        } else if (number == 17) {
            timing = new long[]{10, 103, 388, 216, 492, 89, 169, 172, 85, 64, 93, 51, 56, 56, 64, 53, 63, 64, 53, 52, 126, 381, 70, 429, 62, 56, 67, 32, 74, 43, 53, 43, 59, 52, 359, 820};
            vibrateName = "        Pattern17";
        } else if (number == 18) {
            timing = new long[]{10, 114, 153, 54, 45, 33, 41, 42, 35, 41, 36, 31, 43, 43, 39, 65, 69, 152, 91, 182, 106, 178, 128, 213, 105, 203, 121, 397, 167, 599, 180, 570, 118, 959, 111, 1560, 700};
            vibrateName = "        Pattern18";
        } else if (number == 19) {
            timing = new long[]{10, 62, 27, 54, 24, 45, 38, 43, 31, 290, 66, 64, 33, 55, 34, 54, 42, 40, 34, 54, 44, 42, 46, 43, 54, 32, 77, 43, 50, 31, 58, 22, 67, 55, 51, 432, 44, 53, 50, 43, 33, 41, 30, 41, 36, 54, 36, 43, 163, 54, 131, 32, 41, 44, 25, 637, 54, 32, 42, 43, 35, 43, 30, 51, 16, 65, 31, 45, 38, 41, 34, 42, 33, 65, 38, 340, 43, 54, 35, 127, 33, 57, 300};
            vibrateName = "        Pattern19";
        } else if (number == 20) {
            timing = new long[]{10, 156, 128, 100, 152, 166, 68, 41, 88, 44, 50, 45, 108, 31, 57, 53, 126, 31, 43, 271, 173, 32, 48, 54, 104, 33, 46, 42, 102, 34, 54, 52, 100, 52, 42, 43, 128, 53, 44, 53, 180, 77, 195, 287, 300};
            vibrateName = "        Pattern20";
        } else if (number == 21) {
            timing = new long[]{10, 259, 607, 247, 630, 188, 659, 460};
            vibrateName = "        Pattern21";
        } else if (number == 22) {
            timing = new long[]{10, 673, 74, 1156, 89, 713, 70, 604};
            vibrateName = "        Pattern22";
        } else if (number == 23) {
            timing = new long[]{10, 41, 33, 54, 21, 161, 22, 139,
                    24, 69, 14, 144, 49, 24, 68, 44, 60, 37, 69, 20, 59, 31, 45, 56, 36, 52,
                    30, 29, 29, 20, 51, 42, 27, 27, 30, 20, 32, 14, 31, 25, 75, 19, 21, 25,
                    30, 60, 127, 40, 40, 22, 64, 28, 40, 54, 30, 65, 26, 16, 13, 29, 28, 28,
                    14, 28, 33, 54, 39, 30, 60, 24, 41, 23, 65, 22, 26, 22, 25, 26, 25, 23,
                    25, 28, 18, 16, 25, 23, 70, 27, 58, 37, 60, 27, 42, 50, 66, 23, 44, 27, 61,
                    25, 88, 126, 31, 24, 80, 20, 68, 30, 54, 31, 32, 64, 29, 61, 33, 28, 59,
                    26, 48, 33, 72, 140, 13, 39, 26, 26, 13, 32, 59, 26, 24, 36, 20, 23, 26,
                    60, 23, 68, 16, 29, 19, 22, 40, 16, 18, 25, 26, 134, 23, 116, 26, 34, 53,
                    34, 33, 101, 19, 30, 13, 22, 23, 20, 24, 24, 30, 26, 20, 29, 21, 27, 27,
                    20, 18, 27, 23, 26, 22, 26, 10,
                    200};
            vibrateName = "        LimitedVersion1";
        } else if (number == 24) {
            timing = new long[]{10, 1102, 121, 51, 112, 42, 110, 49, 98, 55,
                    132, 1044, 107, 40, 59, 40, 145, 38, 67, 48, 165, 980, 143, 224, 63, 105,
                    90, 286, 53, 141, 68, 1000};
            vibrateName = "        LimitedVersion2";
        } else if (number == 25) {
            timing = new long[]{10, 69, 260, 18, 44, 33, 129, 28, 137,
                    182, 129, 31, 45, 36, 113, 39, 136, 78, 191, 22, 43, 44, 134, 46, 116, 37,
                    125, 35, 114, 40, 139, 34, 127, 208, 95, 167, 115, 50, 106, 234, 82, 50,
                    57, 86, 75, 48, 129, 229, 95, 59, 177, 48, 112, 98};
            vibrateName = "Mario";
        } else if (number == 26) {
            timing = new long[]{10, 682, 225, 732, 199, 500, 162, 309,
                    152, 314, 122, 213, 104, 207, 118, 150, 80, 54, 107, 54, 63, 32, 58, 32,
                    53, 30, 50, 44, 55, 41, 50, 33, 55, 33, 52, 33, 51, 41, 44, 44, 52, 33,
                    54, 32, 59, 32, 50, 41, 44, 41, 45, 42, 46, 42, 49, 43, 42, 32, 51, 33,
                    53, 30, 51, 32, 44, 31, 46, 22, 47, 32, 49, 33, 48, 43, 47, 32, 51, 30};
            vibrateName = "         LimitedVersion3";
        } else if (number == 27) {
            timing = new long[]{10, 64, 155, 116, 162, 95, 161, 98,
                    167, 98, 156, 84, 171, 95, 164, 94, 173, 87, 171, 75, 221, 86, 172, 84,
                    175, 106, 158, 84, 176, 94, 156, 97, 179, 84, 181, 97, 154, 128, 30, 116};
            vibrateName = "        Pattern24";
        } else if (number == 28) {
            timing = new long[]{10, 64, 1111, 42, 1159, 54, 1257, 41,
                    1232, 31, 39, 31, 51, 33, 39, 53, 21, 31, 156, 55};
            vibrateName = "        Pattern25";
        } else if (number == 29) {
            timing = new long[]{10, 296, 289, 288, 314, 449, 168, 1164,
                    316, 340, 317, 182};
            vibrateName = "        Pattern26";
        } else if (number == 30) {
            timing = new long[]{10, 55, 44, 32, 50, 34, 47, 33, 32, 42, 38, 32,
                    54, 33, 41, 43, 38, 53, 33, 67, 81, 42, 363, 44, 56, 32, 18, 42, 56, 42,
                    397, 41, 50, 34, 47, 31, 45, 32, 47, 29, 40, 29, 47, 30, 47, 43, 43, 31,
                    46, 46, 36, 43, 48, 31, 46, 34, 42, 44, 47, 43, 476, 45, 102, 42, 60, 22,
                    47, 32};
            vibrateName = "        Pattern27";
        } else if (number == 31) {
            timing = new long[]{10, 52, 54, 32, 44, 42, 35, 55, 136, 44, 149,
                    32, 62, 31, 45, 32, 55, 31, 47, 45, 219, 31, 221, 30, 63, 44, 51, 21, 55,
                    33, 343, 32, 52, 33, 155, 53, 136, 74, 84, 208};
            vibrateName = "        Pattern28";
        } else if (number == 32) {
            timing = new long[]{10, 42, 157, 53, 153, 33, 40, 42, 82, 52, 235,
                    43, 76, 41, 149, 42, 45, 31, 36, 42, 55, 32, 225, 32, 53, 31, 44, 32, 72,
                    56, 204, 44, 37, 33, 41, 42, 74, 63, 186, 146, 40, 52, 139, 32, 44, 32,
                    103, 64, 132, 42, 51, 42, 62, 42, 51, 41, 61, 33, 93, 32, 49, 32, 113,
                    43, 157, 262, 127, 31, 177, 43, 44, 45, 85, 53, 126, 43, 48, 21, 93, 43,
                    81, 32, 64, 31, 56, 22, 41, 32, 37, 42};
            vibrateName = "        Pattern29";
        } else if (number == 33) {
            timing = new long[]{10, 63, 30, 42, 33, 41, 33, 51, 298, 54, 48,
                    43, 44, 32, 31, 53, 360, 42, 48, 55, 33, 42, 32, 43, 35, 52, 236, 31, 56,
                    32, 48, 33, 47, 32, 42, 43, 39, 44, 60, 41, 76, 54, 53, 53, 45, 53, 39,
                    53, 48, 43, 49, 63};
            vibrateName = "        Pattern30";
        } else if (number == 0) {
            timing = new long[]{10, 31, 60, 40, 61, 38, 47, 45, 65, 32, 57, 47, 44,
                    21, 49, 27, 27, 87, 22, 26, 9, 110, 23, 64, 28, 52, 51, 44, 54, 48, 28,
                    157, 13, 74, 17, 67, 58, 45, 63, 54, 61, 48, 78, 45, 22, 81, 14, 48, 55,
                    45, 53, 41, 31, 65, 50, 57, 60, 33, 26, 54, 26, 43, 85, 51, 11, 138, 50,
                    32, 66, 36, 76, 54, 73, 57, 61, 52, 65, 47, 53, 142, 31, 127};
            vibrateName = "        LimitedVersion4";
        }
        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        int repeat = 0;
        // The chosen table is first started at its written values, and its name is shown.
        vibrator.vibrate(timing, repeat);
        touchInfoText.setText(vibrateName);

        // Scaling happens in place, after the first call has already used the written values.
        for (int i = 0; i < timing.length; i++) {
            timing[i] = Math.round(timing[i] * vibSpeed);
        }
        // Starts the scaled copy, which then repeats until cancelled. At speed 1 both calls use
        // the same values.
        vibrator.vibrate(timing, repeat);
    }

    /**
     * Required by the listener interface. Neither this callback nor the ones below change any
     * state, so the ad has no effect on downloads.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load is not retried here. The config button calls loadRewardedVideoAd again when no
     * ad is loaded.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
