/*
 * Drives the phone vibrator from three kinds of input. Five switches start fixed or randomly
 * chosen repeating patterns and exclude one another. A seek bar picks an even on/off period, and
 * touches inside the vibPic image turn the touch position into vibration and rest lengths. Behind
 * these controls the screen cycles through six backgrounds: three are built from drawable frames,
 * and three from PNG files downloaded one at a time into private storage and played as a frame
 * animation. A rewarded video ad gates a second activity: finishing it stores a flag and a
 * timestamp in the default shared preferences, and updateMoreButtonImage counts the remaining days
 * from that timestamp. The button handlers, download callbacks and animation methods are tied
 * together through shared fields such as backgroundNum, downloadCount, isLock and animation, so
 * the order of those calls matters.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Also acts as the listener for the rewarded video ad. The ad callbacks below react to whether the
 * ad was opened from the more button or from the download button.
 */
public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener{

    /**
     * Gates both startAnimation and stopAnimation. frameAnimationTest sets it to false after an
     * OutOfMemoryError, and the config button sets it back to true.
     */
    private boolean enableAnimation=true;
    /**
     * Only the value "LastLong" is acted on. It makes frameAnimationTest hold the last downloaded
     * frame for an extra 200 ms before the reverse pass. Any other value adds nothing.
     */
    private String animationType;
    /**
     * File names in private app storage for the frames of a downloaded background. An entry is
     * matched by index to the entry in animeURL that it is fetched from, and downloadCount walks
     * both lists together.
     */
    ArrayList<String> animeList;
    ArrayList<String> animeURL;
    /**
     * Drawable ids of the frames of a built-in background. For a downloaded set the list starts
     * with 0, which is the marker frameAnimationTest checks to decode files instead of resources.
     */
    ArrayList<Integer> animeListResource;
    /**
     * Index of the current background, from 0 to 5. It is saved under "BackgroundNum" so the
     * choice is restored at the next start.
     */
    private int backgroundNum;
    ImageView backgroundView;
    /**
     * Only its parity matters. It starts at 0, so the first click makes it 1 (odd) and leaves the
     * controls unlocked, and the second click makes it 2 (even) and locks them.
     */
    private int countClick;
    /**
     * Text shown in downloadInfoText before a download starts. It is empty for built-in
     * backgrounds.
     */
    private String downloadSize;
    /**
     * Time in ms each frame stays up during the forward pass of the animation.
     */
    private int duriationFirst;
    /**
     * Time in ms each frame stays up during the reverse pass. A value of zero or less skips the
     * reverse pass entirely.
     */
    private int duriationSecond;
    /**
     * Scale for the touch formula, computed as 3000 divided by the image height in
     * onWindowFocusChanged.
     */
    private int vibPeriod;
    /**
     * Scale for the touch formula, computed as 3000 divided by the image width in
     * onWindowFocusChanged.
     */
    private int restPeriod;
    /**
     * Top-left and bottom-right corners of vibPic in window coordinates. onTouchEvent only reacts
     * to touches strictly inside this box.
     */
    private float vibImageLeftUpX;
    private float vibImageLeftUpY;
    private float vibImageRightDownX;
    private float vibImageRightDownY;

    /**
     * Still image that stays on screen while a downloaded background has no files yet. It is also
     * the fallback frame after an OutOfMemoryError.
     */
    private int defaultImage;
    Button getChangePageButton;
    Button getConfigButton;
    private Button getDownLoadFreeButton;
    Button getStopButton;
    /**
     * True while the reward from the ad is still valid. updateMoreButtonImage resets it to false
     * in memory once more than two days have passed.
     */
    private boolean isRewardAdStatus;
    ImageView downloadSmokeImage;
    ImageView lockImage;
    ImageView vibPic;
    /**
     * Either the "yyyy/MM/dd HH:mm:ss" string saved when the ad completed, or "notShow".
     */
    private String RewardAdShowDate;
    private RewardedVideoAd mRewardedVideoAd;
    private SharedPreferences sharedPreferences;
    /**
     * The most recently started download. saveThisPicture reads its saveName, so each result must
     * be saved before the next task replaces this field.
     */
    private DownloadTask task;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below can find anything.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//縦画面

        // Starts the ads library. The completion callback does nothing, so nothing here waits for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        //Toggleボタンに名前をつける。
        backgroundView=findViewById(R.id.background);
        // Every control is looked up before the preference handling below, because
        // updateMoreButtonImage and changeBackGroundInitial already use these views.
        lockButton = findViewById(R.id.lock_Button);
        getStopButton = findViewById(R.id.stop_button);
        getConfigButton = findViewById(R.id.config_Button);
        getDownLoadFreeButton = findViewById(R.id.download_free_button);
        downloadSmokeImage=findViewById(R.id.download_smoke);
        downloadInfoText = findViewById(R.id.download_information);
        seekBar = findViewById(R.id.seekbar);
        toggle1 = findViewById(R.id.switch1);
        toggle2 = findViewById(R.id.switch2);
        toggle3 = findViewById(R.id.switch3);
        toggle4 = findViewById(R.id.switch4);
        toggle5 = findViewById(R.id.switch5);
        getChangePageButton = findViewById(R.id.changePage_button);
        touchInfoText = findViewById(R.id.touch_info_text);
        vibPic=findViewById(R.id.imagePeriodView);
        lockImage=findViewById(R.id.lock_image);

        // Restores the reward state and the background saved in an earlier session.
        sharedPreferences =PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        isRewardAdStatus = sharedPreferences.getBoolean("RewardAdStatus",false);//律動3日猶予
        RewardAdShowDate = sharedPreferences.getString("RewardAdShowDate","notShow");
        backgroundNum=sharedPreferences.getInt("BackgroundNum",0);//Main画面の表示背景
        // When the reward flag is false, this call never parses the date. So the default "notShow"
        // only reaches dateDiff when a flag is stored as true.
        updateMoreButtonImage();
        // Restores the saved background without touching the lock or the download widgets and
        // without saving again, unlike changeBackGround.
        changeBackGroundInitial();


        // A still valid reward shows the more button at once. Otherwise it appears only when
        // onRewardedVideoAdLoaded runs.
        if(isRewardAdStatus){
            getChangePageButton.setVisibility(View.VISIBLE);
        }

        //動画ドカン初期化
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(MainActivity.this);
        // Registering this activity as the listener must happen before loading, so that the load
        // callback reaches onRewardedVideoAdLoaded.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        this.loadRewardedVideoAd();


        // Each click flips the lock. The config button is disabled here directly, because
        // lockAllWidget does not touch it.
        lockButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countClick++;
                if(countClick%2==0) {
                    isLock=true;
                    getConfigButton.setEnabled(false);
                    lockImage.setVisibility(View.VISIBLE);
                    lockButton.setBackgroundResource(R.drawable.releasebutton_image);
                }else{
                    isLock=false;                    
                    lockImage.setVisibility(View.INVISIBLE);
                    getConfigButton.setEnabled(true);
                    lockButton.setBackgroundResource(R.drawable.lockbutton_image);
                }
                // Applies the isLock value just set to the stop button, the seek bar, the five
                // switches and the more button.
                lockAllWidget();
            }
        });

        // The seek bar runs from 0 to 14, one step for each entry in NumberData, so progress can
        // be used as the index directly.
        seekBar.setProgress(0);
        seekBar.setMax(NumberData.length - 1);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The new rhythm is started on every position change, including changes made in
                // code, because fromUser is not checked. The switches are cleared first: one that
                // was on calls vibrateStop, which would cancel a rhythm started before it.
                toggleAllOff();
                repeatVibrate(progress);
                // The animation is stopped while the thumb moves, and onStopTrackingTouch starts
                // it again when the finger lifts.
                stopAnimation();
            } //位置変動

            @Override public void onStartTrackingTouch(SeekBar seekBar) {} //タッチ開始時

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarting happens only when tracking ends, so the frames restart once per drag
                // rather than on every step.
                startAnimation();
            } //タッチ終了時


            });


        //バイフレ停止
        getStopButton.setOnClickListener(new View.OnClickListener() {
            // Clearing the switches first lets any switch that was on run its own off branch. Then
            // the explicit cancel covers the seek bar and touch patterns, which no switch owns.
            public void onClick(View v) {
                toggleAllOff(); //全トグルOFF

                vibrateStop();//バイビレーションを停止する
                stopAnimation();

            }
        });

        //設定ボタン(アニメーションの変化あり)
        getConfigButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // Makes sure an ad is ready for the next press of the more button or the download
                // button.
                if(!mRewardedVideoAd.isLoaded()){
                    loadRewardedVideoAd();
                }//動画リロード
                // Lets animation run again even if an earlier OutOfMemoryError turned it off.
                enableAnimation=true;
                getDownLoadFreeButton.setEnabled(true);
                // Marks any download still in progress as cancelled. Its next callback raises the
                // count to -665, which falls in onSuccess's range (-887, -444). That range shows
                // the cancel message and stops the chain.
                downloadCount=-666;

                toggleAllOff(); //全トグルOFF
                vibrateStop();//バイビレーションを停止する
                // Short one-time buzz confirming the press. It starts after vibrateStop, so the
                // cancel does not cut it off.
                pushVibrate();
                // Shows the loading image and drops the animation, so the next startAnimation has
                // to rebuild it for the new background.
                initialAnimation();

                //背景のナンバリング
                changeBackGroundNum();


            }
        });

        //DLボタン
        getDownLoadFreeButton.setOnClickListener(new View.OnClickListener() {
            // Starts fetching the current downloaded background's files.
            public void onClick(View v) {
                toggleAllOff(); //全トグルOFF

                vibrateStop();//バイビレーションを停止する

                // Tells the ad callbacks this ad came from the download button. They then neither
                // redraw the background nor open the second activity.
                pushedMoreButton=false;
                // The download starts whether or not an ad was ready to show.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
                // Count 0 makes downloadURLPicture request the first file. The lock makes
                // onTouchEvent ignore touches until the download finishes.
                downloadCount=0;
                isLock=true;

                downloadURLPicture();

            }
        });

        //moreButton ＋ データ保存code
        getChangePageButton.setOnClickListener(new View.OnClickListener() {
            // Opens the second activity, or shows the ad first, depending on the stored reward
            // state.
            public void onClick(View v) {

                // Makes onRewardedVideoCompleted open the second activity and
                // onRewardedVideoAdClosed restore the background.
                pushedMoreButton=true;

                toggleAllOff(); //全トグルOFF
                vibrateStop();//バイビレーションを停止する
                initialAnimation();
                showMorePage();
            }
        });

        // Turning another switch off fires that switch's listener, which stops vibration and
        // animation. That happens before this pattern starts, so the new pattern is not cancelled.
        toggle1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    // 他のスイッチをOFFにする。
                    toggle2.setChecked(false);
                    toggle3.setChecked(false);
                    toggle4.setChecked(false);
                    toggle5.setChecked(false);
                    // This switch is already checked at this point, so the call changes nothing
                    // and does not fire this listener again.
                    toggle1.setChecked(true);
                    vibratePattern1();
 
                    startAnimation();

                }
                else
                {
                    // Runs when the user turns the switch off, and also when toggleAllOff or
                    // another switch turns it off.
                    stopAnimation();
                    vibrateStop();  //スイッチをOFFにしたらバイブレーション停止
                }
            }
        });

        // Same structure as the first switch, starting the second pattern.
        toggle2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    toggle1.setChecked(false);
                    toggle3.setChecked(false);
                    toggle4.setChecked(false);
                    toggle5.setChecked(false);
                    toggle2.setChecked(true);
                    vibratePattern2();
 
                    startAnimation();

                }
                else
                {
                    stopAnimation();
                    vibrateStop();  //スイッチをOFFにしたらバイブレーション停止
                }
            }
        });

        // Same structure as the first switch, starting the slowing third pattern.
        toggle3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    toggle1.setChecked(false);
                    toggle2.setChecked(false);
                    toggle4.setChecked(false);
                    toggle5.setChecked(false);
                    toggle3.setChecked(true);
                    vibratePattern3();

                    startAnimation();

                }
                else
                {
                    stopAnimation();

                    vibrateStop();  //スイッチをOFFにしたらバイブレーション停止
                }
            }
        });

        // Same structure as the first switch, starting the rising and falling fourth pattern.
        toggle4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    toggle1.setChecked(false);
                    toggle2.setChecked(false);
                    toggle3.setChecked(false);
                    toggle5.setChecked(false);
                    toggle4.setChecked(true);
                    vibratePattern4();
  
                    startAnimation();

                }
                else
                {
                    stopAnimation();

                    vibrateStop();  //スイッチをOFFにしたらバイブレーション停止
                }
            }
        });

        // Same structure as the first switch. The fifth pattern picks a random sequence each time
        // it is turned on.
        toggle5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    toggle1.setChecked(false);
                    toggle2.setChecked(false);
                    toggle3.setChecked(false);
                    toggle4.setChecked(false);
                    toggle5.setChecked(true);
                    vibratePattern5();

                    startAnimation();

                }
                else
                {
                    stopAnimation();
                    vibrateStop();  //スイッチをOFFにしたらバイブレーション停止
                }
            }
        });

    }

    /**
     * Requests a new ad. The result arrives through onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {

        // Having an ad ready is enough to show the more button, even without a valid reward.
        getChangePageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Code to be executed when the ad is displayed.
    }

    @Override
    public void onRewardedVideoStarted() {
        // Code to be executed when the video starts playing.
    }

    /**
     * The more button path called initialAnimation, which left the loading image on screen, so the
     * background is rebuilt here.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        if(pushedMoreButton) {
            changeBackGroundInitial();//背景のみを変更する
        }
        // Each shown ad is used up, so a new one is requested for the next press.
        this.loadRewardedVideoAd();

        // Without a valid reward the more button hides again until the next ad has loaded.
        if(!isRewardAdStatus){
            getChangePageButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onRewarded(RewardItem reward) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    /**
     * Only a completed video started from the more button grants the reward. It saves the flag and
     * the current time, then opens the second activity.
     */
    @Override
    public void onRewardedVideoCompleted() {
        if(pushedMoreButton) {
        isRewardAdStatus = true;

        sharedPreferences =PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        SharedPreferences.Editor editor= sharedPreferences.edit();

        editor.putBoolean("RewardAdStatus",true);
        editor.putString("RewardAdShowDate",getNowDate());
        editor.apply();
           Intent intent = new Intent(this, Main2Activity.class);
           startActivity(intent);
    } }

    /**
     * The stored string includes the time of day. dateDiff parses it with a pattern that ends at
     * the day, and DateFormat.parse(String) ignores trailing text, so only the calendar date
     * counts.
     */
    public static String getNowDate(){
        final DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        final Date date = new Date(System.currentTimeMillis());
        return df.format(date);
    }

    /**
     * Builds the animation on first use. If it is already running, it is stopped first so that
     * start begins again from the first frame.
     */
    public void startAnimation(){
        if(enableAnimation) {
            if (animation == null) {
                frameAnimationTest();
            }
            // Checked again because frameAnimationTest may have just hit an OutOfMemoryError and
            // turned animation off. In that case the one-shot fallback frame is not started.
            if (enableAnimation) {
                if (animation.isRunning()) {
                    stopAnimation();
                }
                animation.start();
            }
        }
    }
    /**
     * Returns whole days from date1 to date2, counting calendar dates only. For example, dates one
     * day apart give 1 no matter the hours.
     */
    public static int dateDiff(String date1, String date2)  {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(date1);
            d2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = d2.getTime() - d1.getTime();
        // The product is 86,400,000 ms per day and fits in an int. The long division rounds toward
        // zero, so a negative difference also rounds toward zero.
        long diffDays = diff / (1000 * 60 * 60 * 24);
        System.out.println("差分日数 : " + diffDays);
        return(int) diffDays;
    }

    /**
     * The day difference picks the badge. A difference of 0 shows the three-days image, 1 shows
     * two days and 2 shows one day. Above 2 the reward ends.
     */
    public void updateMoreButtonImage(){
        if(!isRewardAdStatus ||(dateDiff(RewardAdShowDate,getNowDate())>2)){
            // The reward ends only in memory; the stored flag stays true. showMorePage and
            // onCreate therefore reread it and apply this same rule each time.
            isRewardAdStatus=false;
            getChangePageButton.setBackgroundResource(R.drawable.moreimage_lock );
        }
        else{
            // A negative difference, such as a clock set back, matches none of the branches below
            // and leaves the button image unchanged.
            int num=dateDiff(RewardAdShowDate,getNowDate());
            if(num==2){
                getChangePageButton.setBackgroundResource(R.drawable.moreimage_oneday );
            }
            else if(num==1){
                getChangePageButton.setBackgroundResource(R.drawable.moreimage_twodays );
            }
            else if(num==0){
                getChangePageButton.setBackgroundResource(R.drawable.moreimage_threedays );
            }
        }
    }

    public void showMorePage(){
        // The values are reread from preferences, because onRewardedVideoCompleted may have
        // changed them since onCreate, and go through the same expiry rule.
        sharedPreferences =PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        isRewardAdStatus = sharedPreferences.getBoolean("RewardAdStatus",false);//律動3日猶予
        RewardAdShowDate = sharedPreferences.getString("RewardAdShowDate","notShow");
        updateMoreButtonImage();
        // With a valid reward the second activity opens without an ad. Otherwise a loaded ad is
        // shown. When neither holds, the press does nothing beyond the earlier reset.
        if(isRewardAdStatus) {
            Intent intent = new Intent(this, Main2Activity.class);
            startActivity(intent);
        }else if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * On and off length in ms for each seek bar position. Position 0 gives 160 ms each and
     * position 14 gives 10 ms each.
     */
    long[] NumberData={160,150,140,130,120,110,100,90,80,70,60,50,40,30,10};

    /**
     * Frame drawables for background 0. The next two arrays serve backgrounds 1 and 2 the same
     * way. Each set plays forward and then back.
     */
    Integer[] bv={R.drawable.bv1,R.drawable.bv3,R.drawable.bv5,R.drawable.bv7,R.drawable.bv9,R.drawable.bv11,R.drawable.bv12_1};

    Integer[] wv={R.drawable.wv0,R.drawable.wv2,R.drawable.wv4,R.drawable.wv6,R.drawable.wv8,R.drawable.wv10,R.drawable.wv11};

    Integer[] gy={R.drawable.gy0,R.drawable.gy2,R.drawable.gy4,R.drawable.gy6,R.drawable.gy8,R.drawable.gy10,R.drawable.gy11};


    /**
     * Copies one background's settings into the fields that frameAnimationTest and the download
     * methods read. animeURL must have at least as many entries as animeKey, because both are read
     * with the same index.
     */
    public void setBackImageParameter(Integer[] imageResourceNumber,String[] animeKey ,String[] animeURL,
                                      int defaultImage,String downloadSize,int duriationFirst,int duriationSecond,String animationType){
        this.defaultImage=defaultImage;
        this.downloadSize=downloadSize;
        this.duriationFirst=duriationFirst;
        this.duriationSecond=duriationSecond;
        this.animationType=animationType;

        // Fresh lists each time, so frames from the previous background never mix into the new
        // one.
        animeList=new ArrayList();
        this.animeURL=new ArrayList();
        animeListResource=new ArrayList();

        for(int i=0;i<animeKey.length;i++){
            animeList.add(animeKey[i]);
            this.animeURL.add(animeURL[i]);
        }
        for(int i=0;i<imageResourceNumber.length;i++){
            animeListResource.add(imageResourceNumber[i]);
        }
    }
    /**
     * Moves to the next background, wrapping 0 to 5 in a circle. For example, 5 becomes 6, which
     * is reset to 0.
     */
    public void changeBackGroundNum(){
        backgroundNum++;
        if(backgroundNum==6){
            backgroundNum=0;
        }
        changeBackGround();
    }
    /**
     * Clears the lock first so that a built-in background leaves the controls usable. The
     * downloaded branches then set the lock again according to whether their files exist.
     */
    public void changeBackGround(){
        isLock=false;
        if(backgroundNum==0){
            backgroundView.setBackgroundResource(R.drawable.bv1);
            // Built-in sets pass a single empty name and URL, so getImageURL never downloads
            // anything for them.
            setBackImageParameter(bv,new String[]{""},new String[]{""},
                    R.drawable.bv1,"",80,60,"None");
            ordinaryBackgroundStatus();
        }
        else if(backgroundNum==1){
            backgroundView.setBackgroundResource(R.drawable.wv0);
            setBackImageParameter(wv,new String[]{""},new String[]{""},
                    R.drawable.wv0,"",80,60,"None");
            ordinaryBackgroundStatus();
        }
        else if(backgroundNum==2){
            backgroundView.setBackgroundResource(R.drawable.gy0);
            setBackImageParameter(gy,new String[]{""},new String[]{""},
                    R.drawable.gy0,"",80,60,"None");
            ordinaryBackgroundStatus();
        }
        else if(backgroundNum==3){
            // A resource list of just 0 marks the set as downloaded. The same applies to the next
            // two branches.
            setBackImageParameter(new Integer[]{0},animeLt, animeLtURL, R.drawable.lt10,"1.5MB",60,-1,"None");
            downloadImageStatus();
        }
        else if(backgroundNum==4){
            setBackImageParameter(new Integer[]{0},animeFlowerWhite, flowerWhiteURL, R.drawable.flower,"1.6MB",50,200,"None");
            downloadImageStatus();
        }

        else if(backgroundNum==5){
            setBackImageParameter(new Integer[]{0},animeRflower, rFlowerURL, R.drawable.rflower,"0.5MB",160,-1,"LastLong");
            downloadImageStatus();
        }
    }

    /**
     * Used for built-in backgrounds: hides the download widgets, applies the lock state and saves
     * the choice.
     */
    public void ordinaryBackgroundStatus(){//バックグランド移行モーション。
                                            //普通の画像であり。アニメーション代入状態
        downloadMode(false);
        lockAllWidget();
        RecordBackgroundNum();
    }
    /**
     * Only the last file is checked. If it decodes, the set counts as downloaded and its animation
     * is built. If not, the download widgets appear, the controls lock and any partial files are
     * deleted, so the next download starts clean.
     */
    public void downloadImageStatus(){//アニメーションとしてデータを擁する

            backgroundView.setBackgroundResource(defaultImage);
            if( inputThisPicture(animeList.get(animeList.size()-1))==null) {
                downloadMode(true);
                isLock=true;
                lockAllWidget();
                downloadInfoText.setText(downloadSize);
                deleteAllPicture();//過去のデータをクリーンに

            }
            else{
                frameAnimationTest();
                downloadMode(false);
                // The background index is saved only once its files are present. A restart during
                // a download therefore comes back to the last complete background.
                RecordBackgroundNum();//保存
                isLock=false;
                lockAllWidget();
            }
    }

    /**
     * Same mapping as changeBackGround, but it leaves the lock and download widgets alone and
     * saves nothing. It runs at startup and after an ad started from the more button closes.
     */
    public void changeBackGroundInitial(){
        if(backgroundNum==0){
            backgroundView.setBackgroundResource(R.drawable.bv1);
            setBackImageParameter(bv,new String[]{""},new String[]{""},
                    R.drawable.bv1,"",80,60,"None");

        }
        else if(backgroundNum==1){
            backgroundView.setBackgroundResource(R.drawable.wv0);
            setBackImageParameter(wv,new String[]{""},new String[]{""},
                    R.drawable.wv0,"",80,60,"None");
        }
        else if(backgroundNum==2){
            backgroundView.setBackgroundResource(R.drawable.gy0);
            setBackImageParameter(gy,new String[]{""},new String[]{""},
                    R.drawable.gy0,"",80,60,"None");
        }
        else if(backgroundNum==3){
            backgroundView.setBackgroundResource(R.drawable.lt10);
            // Only the first element of the 0 marker list is checked, so the three zeros act the
            // same as the single 0 in changeBackGround.
            setBackImageParameter(new Integer[]{0,0,0},animeLt, animeLtURL,
                    R.drawable.lt10,"1.5MB",60,-1,"None");
            frameAnimationTest();
        }
        else if(backgroundNum==4){
            setBackImageParameter(new Integer[]{0,0,0},animeFlowerWhite, flowerWhiteURL,
                    R.drawable.flower,"1.6MB",50,200,"None");
            backgroundView.setBackgroundResource(R.drawable.flower);
            frameAnimationTest();
        }
        else if(backgroundNum==5){
            setBackImageParameter(new Integer[]{0,0,0},animeRflower, rFlowerURL,
                    R.drawable.rflower,"0.5MB",160,-1,"LastLong");
            backgroundView.setBackgroundResource(R.drawable.rflower);
            frameAnimationTest();
        }
    }

    /**
     * Null means the animation must be rebuilt by frameAnimationTest before the next start.
     */
    private AnimationDrawable animation = null;

    /**
     * Does nothing after an OutOfMemoryError, which leaves the one-shot fallback frame alone.
     */
    public void stopAnimation(){
        if(animation!=null && enableAnimation) {
            animation.stop();
        }

    }

    /**
     * Clearing the reference makes the next startAnimation build frames for whatever background is
     * current by then.
     */
    public void initialAnimation(){
        backgroundView.setBackgroundResource(R.drawable.loading1);
        animation = null;

    }
    /**
     * Builds a looping frame animation. For a downloaded set (first resource 0) it decodes each
     * stored file. Otherwise it uses the drawables.
     */
    public void frameAnimationTest() {

        animation = new AnimationDrawable();

        try{
            if(animeListResource.get(0)==0){
                for (int i = 0; i < animeList.size(); i++) {
                    BitmapDrawable bitmapDrawable=new BitmapDrawable(inputThisPicture(animeList.get(i)));
                    // Each downloaded frame is shown for duriationFirst ms. The first downloaded
                    // set gives 11 frames at 60 ms and has no reverse pass, because its
                    // duriationSecond is -1.
                    animation.addFrame(bitmapDrawable,duriationFirst);
                }
                if( animationType.equals("LastLong")){
                    //最後が長くとどまる。
                    BitmapDrawable bitmapDrawable=new BitmapDrawable(inputThisPicture(animeList.get(animeList.size()-1)));
                    // With "LastLong" the last image is added a second time for 200 ms. The last
                    // downloaded set therefore gives 9 frames at 160 ms and then that 200 ms hold.
                    animation.addFrame(bitmapDrawable,200);

                }
                if( duriationSecond>0){
                    // The reverse pass stops before index 0, so the loop does not show the first
                    // frame twice in a row. The second downloaded set gives 13 forward frames at
                    // 50 ms plus 12 reverse frames at 200 ms.
                    for (int i = animeList.size()-1; i > 0; i--) {
                        BitmapDrawable bitmapDrawable=new BitmapDrawable(inputThisPicture(animeList.get(i)));
                        animation.addFrame(bitmapDrawable,duriationSecond);
                    }
                }
            }
            else{
                for (int i = 0; i < animeListResource.size(); i++) {
                    // Each built-in set has 7 drawables, giving 7 forward frames at 80 ms followed
                    // by 6 reverse frames at 60 ms.
                    animation.addFrame(getResources().getDrawable(animeListResource.get(i)), duriationFirst);
                }
                if( duriationSecond>0){
                    for (int j = animeListResource.size()-1; j > 0; j--) {
                        animation.addFrame(getResources().getDrawable(animeListResource.get(j)), duriationSecond);
                    }
                }
            }
            animation.setOneShot(false);
            backgroundView.setBackgroundDrawable(animation);
        }catch (OutOfMemoryError e){
            initialAnimation();
            animation = new AnimationDrawable();
            // A downloaded set has no drawable frames ({0}), so its still image stands in.
            animation.addFrame(getResources().getDrawable(animeListResource.get(0)==0 ? defaultImage : animeListResource.get(animeListResource.size()-1)), 500);
            animation.setOneShot(true);
            backgroundView.setBackgroundDrawable(animation);
            enableAnimation=false;
            Log.v("a","outOfMemory");
        }
    }

    /**
     * Shows or hides the download button, the size and progress text, and the smoke image
     * together.
     */
    public void downloadMode(boolean visible){
        if(visible){
            getDownLoadFreeButton.setVisibility(View.VISIBLE);
            downloadInfoText.setVisibility(View.VISIBLE);
            downloadSmokeImage.setVisibility(View.VISIBLE);
        }
        else{
            getDownLoadFreeButton.setVisibility(View.INVISIBLE);
            downloadInfoText.setVisibility(View.INVISIBLE);
            downloadSmokeImage.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * File names for background 3, paired by index with animeLtURL. There are 11 of them, and the
     * last one is the file downloadImageStatus checks.
     */
    String animeLt[]={"lt0","lt1","lt2","lt3","lt4","lt5","lt6","lt7","lt8","lt9","lt10"};

    /**
     * Download source for each file of background 3, in the same order as the names above.
     */
    String animeLtURL[]={"https://photos.example/lt/0.png",
    "https://photos.example/lt/1.png",
    "https://photos.example/lt/2.png",
    "https://photos.example/lt/3.png",
    "https://photos.example/lt/4.png",
        "https://photos.example/lt/5.png",
        "https://photos.example/lt/6.png",
        "https://photos.example/lt/7.png",
        "https://photos.example/lt/8.png",
        "https://photos.example/lt/9.png",
        "https://photos.example/lt/10.png"};


    /**
     * File names for background 4, 13 entries, paired by index with flowerWhiteURL.
     */
    String animeFlowerWhite[]={"flowerWhite0","flowerWhite1","flowerWhite2","flowerWhite3","flowerWhite4","flowerWhite5","flowerWhite6",
    "flowerWhite7","flowerWhite8","flowerWhite9","flowerWhite10","flowerWhite11","flowerWhite12"};

    String flowerWhiteURL[]={"https://photos.example/flowerWhite/0.png",
            "https://photos.example/flowerWhite/1.png",
            "https://photos.example/flowerWhite/2.png",
            "https://photos.example/flowerWhite/3.png",
            "https://photos.example/flowerWhite/4.png",
            "https://photos.example/flowerWhite/5.png",
            "https://photos.example/flowerWhite/6.png",
            "https://photos.example/flowerWhite/7.png",
            "https://photos.example/flowerWhite/8.png",
                    "https://photos.example/flowerWhite/9.png",
                    "https://photos.example/flowerWhite/10.png",
                    "https://photos.example/flowerWhite/11.png",
                    "https://photos.example/flowerWhite/12.png"};



    /**
     * File names for background 5, 9 entries, paired by index with rFlowerURL.
     */
    String [] animeRflower={"redFlower1","redFlower2","redFlower3","redFlower4",
            "redFlower5","redFlower6","redFlower7","redFlower8","redFlower9"};
    String rFlowerURL[]={"https://photos.example/redFlower/1.png",
    "https://photos.example/redFlower/2.png",
    "https://photos.example/redFlower/3.png",
    "https://photos.example/redFlower/4.png",
    "https://photos.example/redFlower/5.png",
    "https://photos.example/redFlower/6.png",
    "https://photos.example/redFlower/7.png",
    "https://photos.example/redFlower/8.png",
    "https://photos.example/redFlower/9.png"};



    /**
     * Shows the download size, then the progress percentage, then the cancel or failure message.
     */
    private TextView downloadInfoText = null;
    private TextView touchInfoText=null;


    /**
     * True when the latest ad was requested by the more button, and false when it came from the
     * download button.
     */
    private boolean pushedMoreButton=false;

    Button lockButton=null;

    /**
     * While true, touches on the image do not vibrate and the touch text is not updated.
     */
    private boolean isLock=false;

    SeekBar seekBar = null;

    //トグルボタンの設定
    CompoundButton toggle1 = null;
    CompoundButton toggle2 = null;
    CompoundButton toggle3 = null;
    CompoundButton toggle4 = null;
    CompoundButton toggle5 = null;

    /**
     * A value of 0 or more is the index of the next file to request. Negative values are markers:
     * -10 after the last request, -666 after cancelling, and -998 after a failed completeness
     * check.
     */
    private int downloadCount=0;


    /**
     * Enables or disables every control except the config and download buttons according to
     * isLock.
     */
    public void lockAllWidget(){
        if(isLock){
            getStopButton.setEnabled(false);
            seekBar.setEnabled(false);
            toggle1 .setEnabled(false);
            toggle2 .setEnabled(false);
            toggle3 .setEnabled(false);
            toggle4 .setEnabled(false);
            toggle5 .setEnabled(false);
            getChangePageButton .setEnabled(false);
        }
        else{
            getStopButton.setEnabled(true);
            seekBar.setEnabled(true);
            toggle1 .setEnabled(true);
            toggle2 .setEnabled(true);
            toggle3 .setEnabled(true);
            toggle4 .setEnabled(true);
            toggle5 .setEnabled(true);
            getChangePageButton .setEnabled(true);
        }
    }

    /**
     * Each finished download raises downloadCount before anything else. The resulting value
     * decides whether to save and continue, report a cancel, finish, or report a failure.
     */
    private DownloadTask.Listener createListener() {
        return new DownloadTask.Listener() {

            public void onSuccess(Bitmap result){
                downloadCount++;
                // During a running chain, file k leaves the count at k+1. The file is saved before
                // downloadURLPicture replaces task, so it is written under this download's own
                // name.
                if(downloadCount>=0){
                    saveThisPicture(result);
                    downloadURLPicture();
                }else{
                    saveThisPicture(result);
                    // The last request left -10, so its result arrives as -9. That is outside the
                    // cancel range, so the whole set is checked below.
                    if(-887<downloadCount  &&downloadCount<-444) {
                        downloadInfoText.setText("Sorry... download Canceled\n");
                        getDownLoadFreeButton.setEnabled(true);
                    }else if(isAllPictureDownload()){
                        frameAnimationTest();
                        RecordBackgroundNum();
                        downloadMode(false);
                        isLock=false;
                        lockAllWidget();
                    }
                    if(-999<downloadCount  &&downloadCount<-888) {
                        downloadInfoText.setText("Sorry... LoadingFaliled\nDid you connect NetWork?");
                        getDownLoadFreeButton.setEnabled(true);
                    }
                }
            }

        };
    }

    /**
     * Detaching the listener keeps a late download result from touching views after the activity
     * is gone. The catch covers the case where no download was ever started, so task is still
     * null.
     */
    @Override
    protected void onDestroy() {
        try {
            task.setListener(null);
        } catch(NullPointerException exception) {
        }
        super.onDestroy();
    }



    /**
     * Saves the current background index so onCreate can restore it.
     */
    public void RecordBackgroundNum(){
        sharedPreferences=PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        SharedPreferences.Editor editor= sharedPreferences.edit();
        editor.putInt("BackgroundNum",backgroundNum);
        editor.apply();
    }

    /**
     * Writes the bitmap as a PNG under the current task's saveName. PNG is lossless, so the
     * quality value of 100 has no effect. A failed write leaves the file missing, and the later
     * completeness check then fails.
     */
    public void saveThisPicture(Bitmap bitmap) {
        String name=task.saveName;
        FileOutputStream fos=null;
        try {
            fos = openFileOutput(name , Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the file is missing or cannot be decoded. Callers use that null as the
     * test for whether a file exists.
     */
    public Bitmap inputThisPicture(String fname) {
        Bitmap image=null;
        FileInputStream fis = null;
        try {
            fis = openFileInput(fname);
        } catch (FileNotFoundException e) {
        }
        // BitmapFactory でシリアライズされたデータをデコード
        image = BitmapFactory.decodeStream(fis);
        try {
            if (fis != null) {
                fis.close();
            }
        } catch (IOException e) {
        }
        return image;
    }

    /**
     * Decodes every file of the set. At the first missing one it deletes all files and sets the
     * failure marker -998.
     */
    public boolean isAllPictureDownload(){
     for(int i=0;i<animeList.size();i++){
         Bitmap bitmap=inputThisPicture(animeList.get(i));
         if(bitmap==null) {
             deleteAllPicture();
             downloadCount=-998;
             return false;
         }
     }
     return true;
    }

    /**
     * Removes every file of the current set, so a retry never mixes old and new frames.
     */
    public void deleteAllPicture() {//ダウンロード複数失敗対策
        for(int i=0;i<animeList.size();i++){
            deleteFile(animeList.get(i));
        }
    }


    /**
     * Requests the file at downloadCount and shows the progress. The percentage uses integer
     * division: with 11 files, 100/11 is 9, so a count of 5 shows 45%.
     */
    public void downloadURLPicture(){
        getDownLoadFreeButton.setEnabled(false);
        if(downloadCount==0) {
            downloadInfoText.setText("Downloading...");
        }else{
            downloadInfoText.setText(Integer.toString(downloadCount*(100/animeList.size()))+"%");
        }
        try {
            // A count outside the list, such as a negative marker, throws here. The catch then
            // ends the method without starting a download.
            getImageURL(animeList.get(downloadCount), animeURL.get(downloadCount));
            // Once the last file has been requested, the count moves to -10. onSuccess then treats
            // the next result as the final one.
            if (downloadCount == animeList.size()-1) {
                downloadCount = -10;
            }
        }catch(IndexOutOfBoundsException e){

        }
    }
    /**
     * An empty URL means there is nothing to fetch, which is how the built-in backgrounds avoid
     * downloading. The file name is given both to the task and as its second argument.
     */
    public void getImageURL(String ImageName,String imageURL) {

        if(imageURL.length()!=0) {
            task = new DownloadTask(ImageName);//アウトプットの名前が必要
            task.setListener(createListener());
            task.execute(new String[]{imageURL, ImageName});
        }
    }


    /**
     * The image's position and size are only final after layout, so the touch box and the scales
     * are measured here. For example, a height of 1000 px gives vibPeriod 3000/1000 = 3.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        int[] location=new int[2];
        vibPic.getLocationInWindow(location);

        int height=vibPic.getHeight();
        int width=vibPic.getWidth();

        vibImageLeftUpX=location[0];
        vibImageLeftUpY=location[1];
        vibImageRightDownX=vibImageLeftUpX+width;
        vibImageRightDownY=vibImageLeftUpY+height;

        vibPeriod=3000/height;
        restPeriod=3000/width;
    }

    //バイブレーション関連
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float nowX=event.getX();
        float nowY=event.getY();
        //タッチした場所の範囲
        //(vibImageLeftUpX, vibImageLeftUpY )~(vibImageRightDownX, vibImageRightDownY)
        if((vibImageLeftUpX< nowX)&&(nowX<vibImageRightDownX)
                &&(vibImageLeftUpY< nowY)&&(nowY<vibImageRightDownY)) {

            // ロック中はアクションを無効にする
            int action;
            // While locked, -1 falls through to the default case, which changes only the image.
            // Nothing vibrates and the switches are left alone.
            if(isLock) {
              action = -1;
            }
            else{

            //アクションタイプの取得
                 action = event.getAction();
            // A touch takes over from any switch pattern. Turning the switches off runs their off
            // branches.
            toggleAllOff(); //全トグルOFF
                }

            double m = 0.002;
            // Vibration grows exponentially with x. With vibPeriod 3 and x 500 the exponent is 3,
            // 60 × 1.9³ = 411.54 rounds to 412, and subtracting 50 gives 362 ms. At x 0 the result
            // is 10 ms.
            int vibration = (int) Math.round(60.0 * Math.pow(1.9, vibPeriod * m * nowX)) - 50 ;
            // Rest uses the same formula on the distance from the image's top edge, scaled by
            // restPeriod. A touch at the top edge gives 10 ms.
            int rest = (int) Math.round(60.0 * Math.pow(1.9, restPeriod * m * (nowY-vibImageLeftUpY))) - 50 ;
            // 0未満の場合は0にする
            if (vibration < 0) vibration = 0;
            if (rest < 0) rest = 0;



            switch (action) {
                // Pressing starts the looping pattern at once, using the lengths for this
                // position.
                case MotionEvent.ACTION_DOWN: {
                    stopAnimation();
                    vibPic.setImageResource(R.drawable.vibpic_touch);

                    vibrate(vibration, rest);
                    break;
                }
                // Moving cancels the vibration, so the pattern only reflects where the finger is
                // when it lifts.
                case MotionEvent.ACTION_MOVE: {
                    stopAnimation();
                    vibPic.setImageResource(R.drawable.vibpic_touchmove);
                    vibrateStop();
                    vibPic.setImageResource(R.drawable.vibpic_touch);
                    break;
                }
                // Lifting starts a looping pattern with the release position's lengths. It keeps
                // running until something calls vibrateStop.
                case MotionEvent.ACTION_UP: {

                    vibrate(vibration, rest);
                    vibPic.setImageResource(R.drawable.vibpic);
                    startAnimation();

                    break;
                }
                default: {
                    vibPic.setImageResource(R.drawable.vibpic_touch);
                    break;
                }

            }
            // The text is updated on every event inside the image, except while locked.
            String s=String.format(" Vibration %s ms  Stop %s ms ", vibration, rest);
            if(!isLock) {
                touchInfoText.setText(s);
            }
        }
        return super.onTouchEvent(event);
    }




    /**
     * Each switch that was on fires its listener, which stops vibration and animation. Switches
     * already off fire nothing.
     */
    public void toggleAllOff() {
        toggle1.setChecked(false);
        toggle2.setChecked(false);
        toggle3.setChecked(false);
        toggle4.setChecked(false);
        toggle5.setChecked(false);
    }




    /*
     * Androidのハードウェアボタンが押されているかどうかを検出します。
     * 以下の実装では、ハードウェアの[戻る]ボタンのみ検出しています。
     * @param keyCode 押しているキーが示すコード
     * @param event   押しているキーの種類
     * @return        ハードウェアの戻るボタンが押されている場合はfalse、そうでない場合はシステムの戻り値
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        /* KEYCODE_BACKはハードウェアの[戻る]ボタンのこと(他のボタンは省略) */
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key stops vibration, the switches and the animation. The method then
            // returns false instead of passing the key to the superclass.
            vibrateStop();
            toggleAllOff();
            stopAnimation();
            result = false;                   // 戻る
        } else {
            /* KEYCODE_BACK以外のキーが押されている場合はシステムにゆだねる */
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    /**
     * Repeats an even rhythm. The first element is the wait before vibrating and the second is the
     * vibration. Repeat index 0 loops the whole array, so progress 0 gives 160 ms off and 160 ms
     * on.
     */
    public void repeatVibrate(int progress) {
        Vibrator Vibrator1 = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {NumberData[progress],NumberData[progress]};

        Vibrator1.vibrate(pattern,0);
    }

    /**
     * Loops wait 20, vibrate vib, pause rest. Since the 20 ms wait repeats as well, the effective
     * gap between pulses is rest + 20 ms.
     */
    public void vibrate(int vib,int rest) {//時差、バイブレーション、停止、バイブレーション、停止...
        Vibrator Vibrator1 = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {20, vib,rest};
        Vibrator1.vibrate(pattern,0);
    }
    public void vibrateStop() {
        Vibrator Vibrator1 = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        Vibrator1.cancel();
    }
    /**
     * Repeat -1 plays once: wait 10 ms, buzz 50, pause 50, buzz 50.
     */
    public void pushVibrate() {Vibrator Vibrator1 = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {10, 50, 50,50};
        Vibrator1.vibrate(pattern, -1);
    }


    /**
     * A long 800 ms buzz followed by three short buzzes, repeating from the start because of
     * repeat index 0.
     */
    public void vibratePattern1() {Vibrator Vibrator1 = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {50, 800, 100, 50, 50, 50, 50, 50};
        Vibrator1.vibrate(pattern, 0);
    }
    /**
     * Groups of short buzzes broken by 800 ms and 700 ms buzzes, looped from the first element.
     */
    public void vibratePattern2() {Vibrator Vibrator1 = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {50,50,50,50,50,50,50,800, 50,50,50,50,700, 50,50,50,50,50,50,50,50,50,50,50, 100};
        Vibrator1.vibrate(pattern, 0);
    }
    /**
     * The array alternates vibrate and pause lengths after the first 20 ms wait, and repeat index
     * 0 loops it once it reaches its steady end.
     */
    public void vibratePattern3(){
        // 振動と停止を次第に短くするパターン
        long[] pattern = {20, 1530, 771, 1354, 691, 1199, 621, 1062, 558, 942, 502, 837, 453,
                744, 408, 662, 369, 590, 334, 527, 303, 471, 275, 422, 250, 379, 228, 341, 209, 308,
                191, 278, 176, 253, 162, 230, 150, 210, 139, 192, 129, 177, 120, 163, 113, 151, 106,
                140, 100, 131, 94, 123, 90, 116, 85, 109, 81, 104, 78, 99, 75, 95, 72, 91, 70, 87,
                68, 84, 66, 82, 64, 80, 63, 78, 61, 76, 60, 74, 59, 73, 58, 72, 57, 71, 56, 70, 56,
                69, 55, 68, 55, 67, 54, 67, 54, 66, 53, 66, 53, 66, 53, 65, 53, 65, 52, 65, 52, 65,
                52, 64, 52, 64, 52, 64, 51, 64, 51, 64, 51, 64, 51, 64, 51, 63, 51, 63, 51, 63, 51,
                63, 51, 63, 51, 63, 51, 63, 51, 63, 51, 63, 51, 63, 51, 63, 51, 63, 51, 63, 51, 63};
        Vibrator Vibrator1 = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        Vibrator1.vibrate(pattern, 0);
    }
    /**
     * After each 10 ms pause comes a buzz whose length rises from 0 to 59 ms and falls back, twice
     * through. Repeat index 0 then loops the whole swell.
     */
    public void vibratePattern4() {
        Vibrator Vibrator1 = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {10, 0,10,1,10,3,10,4,10,6,10,7,10,9,10,10 ,10,11, 10,13,10,14,10,16, 10,17,10,19,10,20,10,22 ,10,23,10,24,10,26, 10,27,10,28,10,30, 10,31,10,32,10,34  ,10,35,10,36,10,37,10,38 , 10,39,10,41,10,42,10,43 , 10,44,10,45,10,46,10,47 ,10,48,10,48,10,49  ,10,50,10,51,10,52,10,52  ,10,53,10,54,10,54  ,10,55,10,56,10,56  ,10,57,10,57,10,57,10,58, 10,58,10,58,10,59 ,10,59,10,59,10,59 ,10,59,10,59,10,59,10,59  ,10,59,10,59,10,59 ,10,59,10,59,10,59 ,10,58,10,58  ,10,58,10,57,10,57  ,10,57,10,56,10,56  ,10,55,10,54,10,54 , 10,53 , 10,52,10,52,10,51 , 10,50,10,49,10,48 ,10,48,10,47,10,46  ,10,45,10,44,10,43  ,10,42,10,41,10,39,10,38,10,37,10,36  ,10,35,10,34,10,32,10,31  ,10,30,10,28,10,27,10,26  ,10,24,10,23,10,22,10,20  ,10,19,10,17,10,16,10,14  ,10,13,10,11,10,10,10,9  ,10,7,10,6,10,4,10,3,10,1  ,10,0,10,1,10,3,10,4,10,6 ,10,7,10,9,10,10 ,10,11, 10,13,10,14,10,16, 10,17,10,19,10,20,10,22 ,10,23,10,24,10,26, 10,27,10,28,10,30, 10,31,10,32,10,34  ,10,35,10,36,10,37,10,38 , 10,39,10,41,10,42,10,43 , 10,44,10,45,10,46,10,47 ,10,48,10,48,10,49  ,10,50,10,51,10,52,10,52  ,10,53,10,54,10,54  ,10,55,10,56,10,56  ,10,57,10,57,10,57,10,58, 10,58,10,58,10,59 ,10,59,10,59,10,59 ,10,59,10,59,10,59,10,59  ,10,59,10,59,10,59 ,10,59,10,59,10,59 ,10,58,10,58  ,10,58,10,57,10,57  ,10,57,10,56,10,56  ,10,55,10,54,10,54 , 10,53 , 10,52,10,52,10,51 , 10,50,10,49,10,48 ,10,48,10,47,10,46  ,10,45,10,44,10,43  ,10,42,10,41,10,39,10,38,10,37,10,36  ,10,35,10,34,10,32,10,31  ,10,30,10,28,10,27,10,26  ,10,24,10,23,10,22,10,20  ,10,19,10,17,10,16,10,14  ,10,13,10,11,10,10,10,9  ,10,7,10,6,10,4,10,3,10,1 };
        Vibrator1.vibrate(pattern, 0);
    }

    /**
     * Incremented each time the fifth pattern starts.
     */
    private int randomCount=0;
    public void vibratePattern5() {
        randomCount++;
        Vibrator Vibrator1 = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {};
        Random random = new Random();
        // nextInt(33) gives 0 to 32, and every value has a branch below, so the empty starting
        // array is always replaced.
        int r_num = random.nextInt(33);
        String patternName = "";
        if(r_num==1){
            pattern = new long[]{10 ,62,  601,  53,  47,  55,  510,  147, 266 , 53 , 68 , 42  ,  563, 500  };
            patternName="     Pattern1";
        }else if(r_num==2){
            pattern = new long[]{10 ,352,  84,  42,  62,  63,  169,  61, 176 , 330 , 71 , 51  ,  50, 74  ,  162,  54,  196,  393,   54,  53  ,67  , 64  , 193  ,54,    500};
            patternName="     Pattern2";
        }else if(r_num==3){
            pattern = new long[]{10 ,63,  993,  52,  1118,  53,  866,  54  ,876  ,  500};
            patternName="     Pattern3";
        }else if(r_num==4){
            pattern = new long[]{10 ,276,  86,  53,  38,  41,  34,  43  ,35  ,  44,  31,  43,  31,  44  ,34, 41,  35,  42,  34,  43  ,38, 228,  39,  64,  77,  42,  38,  43,  32,  55 , 37, 52, 38,  55,  104, 93,  61,  64, 81,  43,  46,  33,  47,  32,  41,  44,  45,  42,  58,  53, 125,  160,  75,  43,  53,  44,  76,  21,  67,  21,  51,  43,  52,  22,  54,  32,  43,  278,  52,  42,  42,  43,  45,  33,  44,  31,  45,  41,  38,  43,  65,  52,  47,  54,  48,  52,  45,  63,  40,  42,  500};
            patternName="     Pattern4";
        }else if(r_num==5){
            pattern = new long[]{10 ,243,  474,  74,  621,  43,  55,  44  ,  44, 32,    49, 42,  47,  43  ,43 ,32,  56,  44,  73, 206,  183  ,151  ,330, 54,  94,  52,82  ,41,  68, 33,  52,  33,  60,  53, 40,  62,31,  86  ,263  ,41,  48,  43,  60,25,   229, 500 };
            patternName="     Pattern5";
        }else if(r_num==6){
            pattern = new long[]{10 ,148,  125,  171,  151,  1017,  75,  65,  41,  77  ,81  , 116, 38 , 76 , 45,  659,  61,  53,  34,  53,  33,  53,  35,  55,  59,  1003};
            patternName="     Pattern6";
        }else if(r_num==7){
            pattern = new long[]{10 ,500,  381,  448,  188,  126,  164,  298 , 95  , 90 , 53,  70,  75  ,41 , 45,  49,  37, 53 , 33,  42 , 38  ,43  , 39,  43  ,29,  43, 34,  41  ,38  ,43  ,37, 42 , 40  ,42 ,41, 43 , 38,  44,40  ,41 , 40  ,41  ,38  ,43  ,42  ,53  ,26  ,52  ,37 , 63 , 25  ,65 ,29  ,56,  36  ,52,  27  ,55, 40  , 56  ,37  ,53  , 34,  54  ,38  ,56, 36  ,56, 31  ,55,  37,  54  ,40  ,70  , 34  ,56,  35  ,44  ,36  ,56  ,16 , 655};
            patternName="     Pattern7";
        }else if(r_num==8){
            pattern = new long[]{10 ,53,  72,  43,  38,  128,  89,  62,  87,  33  ,48  , 153,94  , 43 , 99,  32,  50,42  ,81,  44  ,54 , 228,  260, 45  , 104,  45  , 36  ,43  ,103, 31  ,48  ,44  ,122  ,42,  36,  44  ,136  ,42  ,51, 53  ,100  ,53  ,40  ,63  , 81, 42  ,52  ,215};
            patternName="     Pattern8";
        }else if(r_num==9){
            pattern = new long[]{10 ,693,  76,  44,  46,  55,  151, 65,  156,  646  ,57  , 45,61  , 41 , 51,42,  60, 32, 59,  43  ,53,41,  49, 503,59,  41  ,46,  44  ,48  ,43  ,44  ,32  ,46, 41, 43  ,43  ,46, 42  ,39, 394, 60  ,45  ,47 , 42 , 45  ,41  ,51 , 42 , 146 , 74  ,56,991};
            patternName="     Pattern9";
        } else if(r_num==10){
            pattern = new long[]{10 ,64,  65,  32,  61,  32,  41 , 34 , 46,  32  ,36, 33  , 34 , 52  ,615,  55 , 57,  42,  56 , 34,  53,32  , 61,  32, 29  , 43 , 37 , 42, 29, 32,  564  ,107  ,75  ,22 , 53,  33 , 42,  32, 32 , 31,  40 , 33,  44,42, 444  ,52,  50 , 53 ,46  ,31  ,48  , 31 , 41  ,33, 40 , 43, 31  ,44, 32,  62};
            patternName="     Pattern10";
        } else if(r_num==11){
            pattern = new long[]{10 ,52,  150,  63,  136,  237,78  , 34 , 64  ,33  ,58  , 33,66  , 32 , 63,  33  ,61  ,42 , 53  ,31  ,55  , 42,45,  151  ,64  , 55, 62, 21, 87, 44 ,185,  44,  182,  292,  87  ,43  ,66   ,33  ,60  ,43   , 58, 42,  57  , 51, 47,   63  , 41  ,44  ,50 , 65};
            patternName="     Pattern11";
        }

        else if(r_num==12){
            pattern = new long[]{10 ,171,  74,  172,  89,  184,  91,  63  ,108  ,51,  32,  180  ,58  , 85  ,104,    43,  51  ,362,    128, 147,  107,    128, 82,    149, 103,    141, 81,    43  , 32  ,73,    160  ,73,   128,  53,  35,    266,  223,  169,  57  ,172  ,84  ,193  ,80  ,150  ,78,  42,  45,  31,  50,  42 , 185, 53,  59, 182,77, 136,  77, 44 , 46, 44,  48,  65  ,166  ,64,  44,  138,  94,  106,  79  ,52  ,34,  72  ,162,  98 ,  112  ,54  ,35,  250};
            patternName="     Pattern12";
        } else if(r_num==13){
            pattern = new long[]{10 ,50,  58,  32,  75,  31,  60  ,31  ,64,    32  ,59  ,33, 158,        20,   64,   22,    180,   32,     176,    87,      109,     130,    453 ,     51   ,163   ,44    ,59,   31,     171,    43,    161 ,76, 124, 75,  387, 52,  169  ,54,    154,  44,    56, 32,  60  ,32,  57,  33,  63,   34 ,  60,    236,  85  ,44,  65,42,   371    ,32  ,70 , 33, 56  ,32, 62,   32 , 61 , 43,   67 , 42, 50 , 43, 52  ,45 ,  54  , 29, 42, 29 , 43,   30  ,  46 , 52  , 147, 31,    66,  32,  165,   74};
            patternName="     Pattern13";
        } else if(r_num==14){
            pattern = new long[]{10 ,35,90,32,70,22,206,57,45,44,41,44,49,43,41,44,54,44,245,56,61,44,65,54,74,40,52,34,70,42,39,41,41,34,43,33,50,40,44,43,52,42,50,52,40,45,45,44,52,31,57,34,51,46,44,78,44,68,204,56,52,54,37,55,56,44,140,54,55,55,46,43,53,32,44,33,39,35,40,42,32,56,37,42,44,55};
            patternName="     Pattern14";
        } else if(r_num==15){
            pattern = new long[]{10 ,233,63,44,35,44,45,43,15,211,58,41,44,33,42,31,38,84,86,63,121,32,44,32,50,42,17,289,79,42,43,43,40,42,38,223,56,42,47,31,44,31,41,229,91,75,92,43,146,31,57,32,35,33,41,299,133,62,246,54,32,32,42,33,22,64,284,54,61,44,126,53,141,55,37,32,24,54,322,40,292,42,51,32,47,125,204,75,114,43,137,42,127,31,38,43};
            patternName="     Pattern15";
        } else if(r_num==16){
            pattern = new long[]{10 ,202,124,95,127,75,168,83,158,279,78,106,131,85,108,74,187,162,92,472,71,74,117,84,123,75,99,87};
            patternName="     Pattern16";
        } else if(r_num==17){
            pattern = new long[]{10 ,103,388,216,492,89,169,172,85,64,93,51,56,56,64,53,63,64,53,52,126,381,70,429,62,56,67,32,74,43,53,43,59,52,359,820};
            patternName="     Pattern17";
        } else if(r_num==18){
            pattern = new long[]{10 ,114,153,54,45,33,41,42,35,41,36,31,43,43,39,65,69,152,91,182,106,178,128,213,105,203,121,397, 167, 599, 180, 570,118,959,111,1560,700};
            patternName="     Pattern18";
        } else if(r_num==19){
            pattern = new long[]{10 ,62,27,54,24,45,38,43,31,290,66,64,33,55,34,54,42,40,34,54,44,42,46,43,54,32,77,43,50,31,58,22,67,55,51,432,44,53,50,43,33,41,30,41,36,54,36,43,163,54,131,32,41,44,25,637,54,32,42,43,35,43,30,51,16,65,31,45,38,41,34,42,33,65,38,340,43,54,35,127,33,57,300};
            patternName="     Pattern19";
        } else if(r_num==20){
            pattern = new long[]{10 ,156,128,100,152,166,68,41,88,44,50,45,108,31,57,53,126,31,43,271,173,32,48,54,104,33,46,42,102,34,54,52,100,52,42,43,128,53,44,53,180,77,195,287,300};
            patternName="     Pattern20";
        } else if(r_num==21){
            pattern = new long[]{10 ,259,607,247,630,188,659,460};
            patternName="     Pattern21";
        } else if(r_num==22){
            pattern = new long[]{10 ,673,74,  1156, 89,  713, 70, 604};
            patternName="     Pattern22";
        }else if(r_num==23){
            pattern = new long[]{10,  30,65,36,49,43,70,699,778,25,196,36,182,37,213,829};
            patternName="     Beethoven";
        }else if(r_num==24){
            pattern = new long[]{10,  60,97,43,42,131,113,74,106,41,41,127,98,50,114,42,46,42,117,31,57,278,232,33,138,42,38,43,112,44,46,45,121,31,52,43,125,43,43,43,145,30,54,43,118,32,61,263};
            patternName="     Mickey";
        }else if(r_num==25){
            pattern = new long[]{10 ,42,51,41,96,42,145,32,58,33,142,207,127,97,205,88,176,75,131,65,147,64,116,62,96,64,83,64,82,64,105,41,57,31,100,41,51,41,83,34,58,42,95,44,51,52,95,65,263,74,169,63,164,74,135,65,82,51,135,52,105,48,122,53,80,42,56,35,48,42,61,43,114,33,54,33,107,32,54,31,95,53,312,52,99,43,48,53,100,52,105,42,42,46,104,43,45,41,112,42,84,42,44,54};
            patternName="     Mario";
        }else if(r_num==26){
            pattern = new long[]{10,682,225,732,199,500,162,309,152,314,122,213,104,207,118,150,80,54,107,54,63,32,58,32,53,30,50,44,55,41,50,33,55,33,52,33,51,41,44,44,52,33,54,32,59,32,50,41,44,41,45,42,46,42,49,43,42,32,51,33,53,30,51,32,44,31,46,22,47,32,49,33,48,43,47,32,51,30};
            patternName="     Pattern23";
        }else if(r_num==27){
            pattern = new long[]{10,64,155,116,162,95,161,98,167,98,156,84,171,95,164,94,173,87,171,75,221,86,172,84,175,106,158,84,176,94,156,97,179,84,181,97,154,128,30,116};
            patternName="     Pattern24";
        }else if(r_num==28){
            pattern = new long[]{10,64,1111,42,1159,54,1257,41,1232,31,39,31,51,33,39,53,21,31,156,55};
            patternName="     Pattern25";
        }else if(r_num==29){
            pattern = new long[]{10,296,289,288,314,449,168,1164,316,340,317,182};
            patternName="     Pattern26";
        }else if(r_num==30){
            pattern = new long[]{10,55,44,32,50,34,47,33,32,42,38,32,54,33,41,43,38,53,33,67,81,42,363,44,56,32,18,42,56,42,397,41,50,34,47,31,45,32,47,29,40,29,47,30,47,43,43,31,46,46,36,43,48,31,46,34,42,44,47,43,476,45,102,42,60,22,47,32};
            patternName="     Pattern27";
        }else if(r_num==31){
            pattern = new long[]{10,52,54,32,44,42,35,55,136,44,149,32,62,31,45,32,55,31,47,45,219,31,221,30,63,44,51,21,55,33,343,32,52,33,155,53,136,74,84,208};
            patternName="     Pattern28";
        }else if(r_num==32){
            pattern = new long[]{10,42,157,53,153,33,40,42,82,52,235,43,76,41,149,42,45,31,36,42,55,32,225,32,53,31,44,32,72,56,204,44,37,33,41,42,74,63,186,146,40,52,139,32,44,32,103,64,132,42,51,42,62,42,51,41,61,33,93,32,49,32,113,43,157,262,127,31,177,43,44,45,85,53,126,43,48,21,93,43,81,32,64,31,56,22,41,32,37,42};
            patternName="     Pattern29";
        }else if(r_num==0){
            pattern = new long[]{10,63,30,42,33,41,33,51,298,54,48,43,44,32,31,53,360,42,48,55,33,42,32,43,35,52,236,31,56,32,48,33,47,32,42,43,39,44,60,41,76,54,53,53,45,53,39,53,48,43,49,63};
            patternName="     Pattern30";
        }

        // Loops the chosen sequence from its start and shows its name in the touch text.
        Vibrator1.vibrate(pattern, 0) ;
        touchInfoText.setText(patternName);

    }

}
