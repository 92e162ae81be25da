/*
 * Runs one chat screen in which the user types messages and a scripted partner replies. The send
 * button adds the user's row to the message container. ChatLearning then tests the whole text
 * against a ladder of regex alternations. It shows a typing status at once and posts a delayed
 * reply through receiveMessage. The call, video and info buttons open other activities or an about
 * dialog, and a static counter shared by the send and video buttons decides when an interstitial
 * ad is shown. receiveMessage relies on sendMessage having first looked up the message container.
 */
package com.melvitro.nia.talking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

@SuppressWarnings("ALL")
public class Chat_Room extends AppCompatActivity {



    /**
     * Text input whose content is copied into TextBox and then cleared on each non-empty send.
     */
    EditText MsgBox ;
    Button SendMsgButton;
    /**
     * Last sent text. ChatLearning reads this field instead of taking a parameter, so it must be
     * assigned before ChatLearning runs, as the send handler does.
     */
    String TextBox;
    /**
     * Message container, assigned only in sendMessage. receiveMessage appends to it without
     * looking it up, so it stays null until the first send.
     */
    public LinearLayout mLinearLayout;
    ImageView Call_button, Call_video;
    ImageView about_us;
    AlertDialog mAboutDialog;
    public ScrollView mScrollView;
    private AdView adView;


    TableRow sender_msg_row;
    TextView sender_msg, send_time;
    /**
     * currentTime is the short time string of the last sent message; mSending keeps the last sent
     * text.
     */
    String currentTime, mSending;
    // delay of the receiving msg
    int time_msg = 2000;
    // intent for starting the call activities
    Intent mIntent;

    /**
     * Each Learning_msgN is a regex alternation matched with String.matches, so an alternative
     * must equal the whole text, and case counts: 'hello' and 'Hello' are listed separately and
     * 'HELLO' matches neither. The paired _stick pattern lists near-misses that earn a hard-coded
     * correction hint instead of the resource reply.
     */
    String Learning_msg1 = "hello|hi|salut|he|helo|hola|Hello|Hi|Salut|He|Helo|Hola|allo";
    /**
     * Only tested when Learning_msg1 failed, so 'h' or 'hel' gets the hint while 'hello' gets the
     * greeting.
     */
    String Learning_msg1_stick = "hlo|ho|salu|h|hel|hol|Heo|Hii|Salu|Hii|Hel|Hol";

    /**
     * Here '?' is a regex quantifier, not a literal: the alternative 'how are you?' accepts 'how
     * are you' or 'how are yo', and a typed question mark is not matched by it.
     */
    String Learning_msg2 = "How are you|how are you|How are you?|how are you?|how is life|are you|";
    String Learning_msg2_stick = "how are|how you|are?|you|how is|how|How";

    /**
     * ' ?' makes only the trailing space optional, so 'what your name ?' accepts 'what your name'
     * and 'what your name ' with one space.
     */
    String Learning_msg3 = "What your name ?|what your name ?|what your name?|what your name|your name|name|what name|nam|Name|first name";
    String Learning_msg3_stick = "Nam|nme|waht name|yor name|how name|names|you name|What|what";

    /**
     * Repeated alternatives change nothing; matching stops at the first alternative that fits the
     * whole text.
     */
    String Learning_msg4 = "How old are you|how old are you|your old ?|How old are you|how old are you|your old ?|age|your age|old| how old";
    String Learning_msg4_stick = "hwo|Old|what your age|you age|agge|Agge|Ag";

    String Learning_msg5 = "nice|nice to meet you|Nice|very nice|Nice to meet you";
    String Learning_msg5_stick = "nic|meet|meet you|nice you|nicee|very nice|Nic";

    /**
     * 'from' appears both here and in the _stick list; since this pattern is tested first, 'from'
     * gets the normal reply.
     */
    String Learning_msg6 = "Where are you from ?|where are you from|where are you from|where are you from ?|from|where are you|from you";
    String Learning_msg6_stick = "frome|whare are frome|from|you from|where|wher are you from|wher";

    String Learning_msg7 = "kind|food|what kind of food do you like|what kind|what you like|What kind|what you like";
    /**
     * 'like' here is tested before Learning_msg10_stick, which also lists it, so a bare 'like'
     * always draws the food correction.
     */
    String Learning_msg7_stick = "like|fod|do you|you like|Food";

    String Learning_msg8 = "Tell me|tell me|joke|Joke|tell me joke|tell me a joke|Tell me a joke";
    String Learning_msg8_stick = "jok|tel me|me|jooke|jok|tell|Jok";

    String Learning_msg9 = "i love you|I love you|love|love you|big kiss|kiss|Kiss";
    String Learning_msg9_stick = "lov|lov me|i lov|lov you|i love|kis|Kis|fuck|fuck you";

    String Learning_msg10 = "do you like this application|application|star|rate|app|App|apps";
    String Learning_msg10_stick = "like|applications|chat|store|google|live|vidoe";

    /**
     * 'fan' also sits in the _stick list, but this pattern is checked first, so the stick entry
     * never decides the reply for it.
     */
    String Learning_msg11 = "Im big fan|fan|big fan of you|big|im big fan|big fan|fans";
    String Learning_msg11_stick = "fan|Im fan|fanny|fu|f|bigg|beg";

    /**
     * The alternative 'what your favorite cartoon ' ends with a space, so the typed text needs
     * that trailing space to match it; 'What your favorite' and 'favorite' cover shorter forms.
     */
    String Learning_msg12 = "cartoon|carton|what cartoon love you|love cartoon|love cartoon|what your favorite cartoon |What your favorite|favorite|favorit|your favorite|cartoons";
    String Learning_msg12_stick = "cartn|favort|favori|fav|car|Carton|Favorit";

    /**
     * 'call' alone is not in this pattern but in the _stick list, so typing 'call' gets a
     * correction while 'call me' starts the call flow.
     */
    String Learning_msg13 = "i will call you|calling|calling you|you call|call me|talk|talk with me|my phone|phone|number|num|number phone|i call you";
    String Learning_msg13_stick = "call|vide chat|numb|chats|song|phon|cal me";

    String Learning_msg14 = "see you|goodby|by|by by|see you again|Goodby|By|ByBy|By By|good by";
    String Learning_msg14_stick = "good By|God by|by by by|Byy|good by";

    /**
     * These are the last patterns in the ladder; text matching none of the thirty patterns gets
     * the help-list reply.
     */
    String Learning_msg15 = "happy|time|happy time|connect|no|desconnect|not found";
    String Learning_msg15_stick = "se|she|tim|hapy|conect|chating|shut of";


    // hero chatting
    TextView name_hero_chat,online;
    ImageView img_chat;
    // hero selected for this chat
    int Chat_hero;

    /**
     * Reads the hero from the 'chat_hero' extra, defaulting to 0 when absent, binds views, loads
     * both ad types and wires the four click handlers. Any hero other than 0 leaves the call and
     * video buttons doing only their ad step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_room);

        // get hero chatting
        Chat_hero = getIntent().getIntExtra("chat_hero", 0);

        // call button
        Call_button = (ImageView) findViewById(R.id.phoneImg);
        Call_video = (ImageView) findViewById(R.id.cameraImg);
        about_us = (ImageView) findViewById(R.id.infoImg);

        // name and image chatting
        img_chat = (ImageView) findViewById(R.id.img_chat);
        name_hero_chat = (TextView) findViewById(R.id.hero_name_chat);
        online = (TextView) findViewById(R.id.onlineText);

        //facebook ADs
        loadFBAds();

        //Typing Text
        MsgBox = (EditText) findViewById(R.id.MessageBox);
        SendMsgButton = (Button) findViewById(R.id.sendMessage);

        //interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial is requested at once so it can be loaded before the first
        // ShowInterstitial call; until it is loaded, show requests are skipped.
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_Ad_Unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A fresh ad is requested after each close so one is ready for the next trigger.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        //IF Button is Clicked
        SendMsgButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                TextBox = MsgBox.getText().toString();
                // Empty text is ignored entirely: no row, no reply and no change to the ad
                // counter.
                if (!TextUtils.isEmpty(TextBox)) {
                    sendMessage(TextBox);
                    // The box can be cleared before ChatLearning because TextBox already holds the
                    // text it will match.
                    MsgBox.setText(null);
                    // Runs after the user's row is added, so the reply row is appended below it.
                    ChatLearning();
                    // AdsCounter counts from 0 to 5 and the next send resets it and tries to show
                    // the interstitial: from 0, sends one to five raise it to 5 and send six shows
                    // the ad. The field is static, so every instance of this activity and the
                    // video button share it.
                    if (AdsCounter < 5) {
                        AdsCounter++;
                    } else {
                        AdsCounter = 0;
                        ShowInterstitial();
                    }
                }
            }

        });

        // call button
        Call_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallingButton();
                // The call button tries to show the interstitial on every click, whether or not
                // CallingButton started a call.
                ShowInterstitial();
            }
        });
        // call video
        Call_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckVideoCalling();
                // Uses the same static counter as the send button but with a threshold of 2, so a
                // count left at 4 by sends makes the next video click reset it and show the ad.
                if (AdsCounter < 2) {
                    AdsCounter++;
                } else {
                    AdsCounter = 0;
                    ShowInterstitial();
                }
            }
        });

        //about us
        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutApp();
            }
        });

    }

    // InterstitialAd Method
    InterstitialAd mInterstitialAd;

    // AdsCounter
    static int AdsCounter;

    /**
     * Does nothing when no ad is loaded yet; callers reset AdsCounter before calling, so a skipped
     * show still restarts the count.
     */
    public void ShowInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    //************************************ sendMessage ************************************************************//
    public void sendMessage(String mSending) {
        // current time
        DateFormat formatter = DateFormat.getTimeInstance(DateFormat.SHORT);
        Date now = new Date();
        // The row is stamped with the device's short locale time format, taken at send time.
        currentTime = formatter.format(now);

        // Looked up on every send; this is also what gives receiveMessage a non-null
        // mLinearLayout.
        mLinearLayout = (LinearLayout) findViewById(R.id.msgContainer);

        // message send
        this.mSending = mSending;
        // set msg custom row
        sender_msg_row = (TableRow) getLayoutInflater().inflate(R.layout.sender_msg_row, mLinearLayout, false);
        // set msg custom text
        sender_msg = (TextView) getLayoutInflater().inflate(R.layout.sender_msg_txt, sender_msg_row, false);
        // set time message
        send_time = (TextView) getLayoutInflater().inflate(R.layout.sender_msg_time, sender_msg_row, false);
        // Row, text and time are inflated with attachToRoot false so they get their parent's
        // layout params but are added explicitly below, text at index 0 and time at index 1.
        sender_msg.setText(mSending);
        send_time.setText(currentTime);

        // append the msg text
        sender_msg_row.addView(sender_msg, 0);
        // append the msg time
        sender_msg_row.addView(send_time, 1);
        // main linearLayout with everything text msg + time
        mLinearLayout.addView(sender_msg_row);

        // scrollDown defers the scroll so the new row is laid out first.
        scrollDown();
    }

    // ********************************* receiverMessage ************************************************************//

    public void receiveMessage(String mReceiving) {

        // current time
        DateFormat formatterR = DateFormat.getTimeInstance(DateFormat.SHORT);
        Date nowR = new Date();
        // The time is taken when the delayed reply fires, not when the user sent, so it can differ
        // from the sent row's time.
        String currentTimeR = formatterR.format(nowR);
        // set msg custom row
        TableRow receiver_msg_row = (TableRow) getLayoutInflater().inflate(R.layout.receiver_msg_roww, mLinearLayout, false);
        // set msg custom text
        TextView receive_msg = (TextView) getLayoutInflater().inflate(R.layout.receiver_msg_txt, receiver_msg_row, false);
        // time message
        TextView receive_time = (TextView) getLayoutInflater().inflate(R.layout.receiver_msg_time, receiver_msg_row, false);

        // Same assembly as sendMessage using the receiver layouts: text at index 0, time at index
        // 1, row appended to mLinearLayout.
        receive_msg.setText(mReceiving);
        receive_time.setText(currentTimeR);
        // append receive msg text
        receiver_msg_row.addView(receive_msg, 0);
        // append receive time
        receiver_msg_row.addView(receive_time, 1);
        // main linearLayout with everything
        mLinearLayout.addView(receiver_msg_row);

        scrollDown();
    }

    // ********************************* isTyping ************************************************************//

    public void isTyping(String text) {
        // The status line under the hero name doubles as the typing indicator; ChatLearning sets
        // it to the typing string and later back to the online string.
        online.setText(text);
    }


    // ********************************* Active Chat ************************************************************//

    // throws a NullPointerException when the texts differ
    public void ActiveChat(String Active_text, String old_chat, String new_chat) {
        if (Active_text.compareTo(old_chat) != 0) {
            throw new NullPointerException();
        }
    }

    // ********************************* Video Calling Button ************************************************************//
    public void CheckVideoCalling() {
        // Only hero 0 has a video call; any other Chat_hero value is ignored.
        if (Chat_hero == 0) {
            mIntent = new Intent(getApplicationContext(), Waiting_video.class);
            startActivity(mIntent);
        }
    }

    // ********************************* Chat Calling Button ************************************************************//
    public void CallingButton() {
        // call to specific hero
        if (Chat_hero == 0) {
            // Only hero 0 is handled, and its number goes to Waiting_Call as the calling_hero
            // extra.
            CallHero(0);
        }
    }

    @SuppressLint("InflateParams")
    public void VideoNotAvailable() {
        TextToast("Video Not Available Now");
    }

    @SuppressLint("ShowToast")
    public void TextToast(String text) {
        // Short toast on the application context, used when no app can handle an about-dialog link
        // and by VideoNotAvailable.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    //***********************************  ChatLearning  ************************************************************//
    public void ChatLearning() {
        // Tests TextBox against the patterns in order and answers only the first match, so text
        // accepted by several patterns gets the earliest one's reply. Each branch sets the typing
        // text at once and posts a runnable that, time_msg (2000 ms) later, appends the reply and
        // restores the online text. The Handler binds to the calling thread's looper, the main
        // thread when called from the click handler, so the runnables may touch views. They are
        // not kept, so nothing here cancels them.
        if (TextBox.matches(Learning_msg1)) {
            isTyping(getString(R.string.typing));
            // If another message is sent within the delay, this runnable restores the online text
            // while the later reply is still pending.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg1_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg1_stick)) {
            // Near-miss branch: the reply is a hard-coded hint rather than a string resource.
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("plz correct your word ! like : Hello or Hi ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg2)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg2_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg2_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("what ? plz correct your word ! Like : how are you ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg3)) {
            // All six hero values 0 to 5 get the same name reply; any other Chat_hero value
            // matches this pattern but shows no typing text and no reply.
            if (Chat_hero == 0) {
                isTyping(getString(R.string.typing));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        receiveMessage(getString(R.string.recive_msg3_text_hero1));
                        isTyping(getString(R.string.online));
                    }
                }, time_msg);
            } else if (Chat_hero == 1) {
                isTyping(getString(R.string.typing));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        receiveMessage(getString(R.string.recive_msg3_text_hero1));
                        isTyping(getString(R.string.online));
                    }
                }, time_msg);
            } else if (Chat_hero == 2) {
                isTyping(getString(R.string.typing));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        receiveMessage(getString(R.string.recive_msg3_text_hero1));
                        isTyping(getString(R.string.online));
                    }
                }, time_msg);
            } else if (Chat_hero == 3) {
                isTyping(getString(R.string.typing));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        receiveMessage(getString(R.string.recive_msg3_text_hero1));
                        isTyping(getString(R.string.online));
                    }
                }, time_msg);
            } else if (Chat_hero == 4) {
                isTyping(getString(R.string.typing));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        receiveMessage(getString(R.string.recive_msg3_text_hero1));
                        isTyping(getString(R.string.online));
                    }
                }, time_msg);
            } else if (Chat_hero == 5) {
                isTyping(getString(R.string.typing));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        receiveMessage(getString(R.string.recive_msg3_text_hero1));
                        isTyping(getString(R.string.online));
                    }
                }, time_msg);
            }

        } else if (TextBox.matches(Learning_msg3_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("what ? plz correct your word ! Like : what your name ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg4)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg4_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg4_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("correct your word ! Like : how old are you ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg5)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg5_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg5_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("plz correct your word ! Like : nice to meet you ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg6)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg6_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg6_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("correct your word ! Like :where are you from ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg7)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg7_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg7_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("what ? plz correct your word ! Like :what kind of food you like ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg8)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg8_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg8_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("what ? plz correct your word ! Like : tell me a joke ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg9)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg9_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg9_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("what ? plz correct your word ! Like : I love you ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg10)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg10_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg10_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("sorry, correct your word ! Like : Do you Like this Application ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg11)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg11_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg11_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("plz correct your word ! Like : Big fan of you ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg12)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg12_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg12_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("what ? plz correct your word ! Like : what your favorite cartoon ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg13)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg13_text) + " plz wait 2s..");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
            // A second runnable, 6000 ms after the send and so about 4 s after the reply appears,
            // starts the call through CallingButton, which only acts for hero 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CallingButton();
                }
            }, 6000);
        } else if (TextBox.matches(Learning_msg13_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("sorry, plz correct your word ! Like : call me ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg14)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg14_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg14_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("what ? plz correct your word ! Like : See you ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);

        } else if (TextBox.matches(Learning_msg15)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(getString(R.string.recive_msg15_text));
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else if (TextBox.matches(Learning_msg15_stick)) {
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage("sorry, correct your word ! Like : Happy Time ");
                    isTyping(getString(R.string.online));
                }
            }, time_msg);
        } else {
            // Fallback when nothing matched: a help list of sample questions after 2500 ms instead
            // of time_msg.
            isTyping(getString(R.string.typing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(" if you want to ask me some question like :\n + hello\n + How are you ?\n + What your name ?\n + How old are you ?\n + Where are you from ?\n + What kind of food you like ?\n + Tell me a joke ?\n + Im a Big fan of you ?\n + What your favorite cartoon ?\n + call me\n ...");
                    isTyping(getString(R.string.online));
                }
            }, 2500);
        }
    }
    // ************************************* Calling ****************************************************************//

    public void CallHero(int hero) {
        // Waiting_Call receives the hero number through the calling_hero extra.
        mIntent = new Intent(getApplicationContext(), Waiting_Call.class);
        mIntent.putExtra("calling_hero", hero);
        startActivity(mIntent);
    }

    // ***************************************About us ****************************************//
    public void AboutApp() {
        // Builds a new cancelable dialog on each click and keeps only the latest in mAboutDialog.
        AlertDialog.Builder mAboutBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        View mView = getLayoutInflater().inflate(R.layout.about_us, null);

        mAboutBuilder.setView(mView).setCancelable(true);
        mAboutDialog = mAboutBuilder.create();
        mAboutDialog.show();

        // Looked up on the inflated view, not the activity, because these views exist only in the
        // dialog's layout.
        TextView mPrivacy_policy = mView.findViewById(R.id.about_privacy_poilicy);
        TextView mEmail_feedback = mView.findViewById(R.id.feedback_email);

        //Privacy Policy Link
        mPrivacy_policy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Opens the privacy policy URL from resources. isAvailable is checked first
                // because startActivity throws ActivityNotFoundException when nothing resolves the
                // intent.
                Intent Privacy_policy = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                if (isAvailable(Privacy_policy)) {
                    startActivity(Privacy_policy);
                } else {
                    TextToast("There is no app available for this task");
                }
            }
        });


        mEmail_feedback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                final Intent mEmail_intent = new Intent(Intent.ACTION_SEND);
                // The mail intent is addressed to the resource email with a fixed subject and
                // body, and shown through a chooser with an empty title.
                mEmail_intent.setType("plain/text");
                mEmail_intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getString(R.string.Email)});
                mEmail_intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
                mEmail_intent.putExtra(android.content.Intent.EXTRA_TEXT, "mail body");
                if (isAvailable(mEmail_intent)) {
                    startActivity(Intent.createChooser(mEmail_intent, ""));
                } else {
                    TextToast("There is no app available for this task");
                }
            }
        });

    }

    //*********************************** Test Intent ************************************************************//
    public boolean isAvailable(Intent intent) {
        final PackageManager packageManager = getPackageManager();
        // MATCH_DEFAULT_ONLY limits results to activities declaring CATEGORY_DEFAULT, which an
        // implicit startActivity requires. An empty list makes the callers show a toast instead of
        // starting the intent.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    //***********************************  ScrollView ************************************************************//
    // auto scroll to the last row after receive or sender message
    public void scrollDown() {
        // The ScrollView is looked up on each call. The 100 ms delay lets the just-added row be
        // measured, so fullScroll(FOCUS_DOWN) reaches the new bottom rather than the old one.
        mScrollView = (ScrollView) findViewById(R.id.scrollV);
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 100);
    }

    // ********************************* Facebook Ads ************************************************************//

    private void loadFBAds() {
        // Creates a 50 dp high banner in code, places it in the ad container and starts loading
        // it.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adViewcontainer);
        adContainer.addView(adView);
        adView.loadAd();

    }

}
