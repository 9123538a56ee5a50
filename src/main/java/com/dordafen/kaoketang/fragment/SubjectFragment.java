/*
 * Shows a subject's home screen. It reads per-subject question results and exam records through
 * LitePal, along with saved best and recent scores from SPUtils, and fills four panels that
 * topType switches between. The start button opens the practice, exam or picture screen for the
 * current panel. The remaining tiles go through showRewardNew, which may require a rewarded video
 * before toOtherActivityNew opens the screen mapped to a numeric jump code. A second route,
 * toOtherActivity, runs when an EventType arrives over EventBus and uses the stored jumpType
 * field. Statistics are re-read on every tab tap and on every resume.
 */
package com.dordafen.kaoketang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.hfd.common.CApplication;
import com.hfd.common.activity.VipActivity;
import com.hfd.common.ad.myinterface.RewardVideoExListener;
import com.hfd.common.ad.util.RewardVideoAdUtil;
import com.hfd.common.base.BaseFragment;
import com.hfd.common.util.SPUtils;
import com.hfd.common.util.ToastUtil;
import com.dordafen.kaoketang.JXJLApplication;
import com.dordafen.kaoketang.R;
import com.dordafen.kaoketang.activity.AnswerActivity;
import com.dordafen.kaoketang.activity.ChallengeActivity;
import com.dordafen.kaoketang.activity.GestureActivity;
import com.dordafen.kaoketang.activity.HelpActivity;
import com.dordafen.kaoketang.activity.JiaKaoActivity;
import com.dordafen.kaoketang.activity.LZLCActivity;
import com.dordafen.kaoketang.activity.PicActivity;
import com.dordafen.kaoketang.activity.RecordActivity;
import com.dordafen.kaoketang.activity.StartExamActivity;
import com.dordafen.kaoketang.activity.StudyActivity;
import com.dordafen.kaoketang.jy.AdJyUtils;
import com.dordafen.kaoketang.model.EventType;
import com.dordafen.kaoketang.model.ExamRecordsData;
import com.dordafen.kaoketang.model.QuestionData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * One instance serves one subject, fixed by type when it is constructed. The fragment stays
 * registered with EventBus from onCreate until onDestroy.
 */
public class SubjectFragment extends BaseFragment {

    private ImageView iv_top_1, iv_top_2, iv_top_3, iv_top_4;
    private LinearLayout ll_top_1, ll_top_3, ll_top_4;
    private FrameLayout ll_top_2;
    /**
     * Holds the question count from the last non-empty query. Its only other use is as the seek
     * bar maximum.
     */
    private int questionSize = 0;
    /**
     * Selects the visible panel and the screen that btn_start opens. Valid values are 1 to 4, and
     * the field starts at 1, so the first panel shows first.
     */
    private int topType = 1;
    private TextView tv_lx_1, tv_lx_2, tv_lx_3, tv_ks_1, tv_ks_2;
    private TextView tv_jx_1, tv_jx_2, tv_mj_1, tv_mj_2;
    private SeekBar seekbar;
    /**
     * The subject code. It is matched against the subject column of QuestionData and the type
     * column of ExamRecordsData, and it is passed on as the "type" extra.
     */
    private int type;
    /**
     * Set to false before each ad load and set to true by onReward. onClose reads it to choose
     * between the target screen and VipActivity.
     */
    private boolean isReward = false;

    /**
     * Fixes the subject code used by every query and bundle in this fragment.
     */
    public SubjectFragment(int type) {
        this.type = type;
    }

    /**
     * Leaves type at its default of 0, so the queries then match rows whose subject or type is 0.
     */
    public SubjectFragment() {

    }

    @Override
    protected void initView() {
        // Binds every view used later. initTopTab, initTextSize and the click handlers all
        // dereference these fields, so this must run before them.
        iv_top_1 = fvbi(R.id.iv_top_1);
        iv_top_2 = fvbi(R.id.iv_top_2);
        iv_top_3 = fvbi(R.id.iv_top_3);
        iv_top_4 = fvbi(R.id.iv_top_4);
        ll_top_1 = fvbi(R.id.ll_top_1);
        ll_top_2 = fvbi(R.id.ll_top_2);
        ll_top_3 = fvbi(R.id.ll_top_3);
        ll_top_4 = fvbi(R.id.ll_top_4);
        seekbar = fvbi(R.id.seekbar);
        tv_lx_1 = fvbi(R.id.tv_lx_1);
        tv_lx_2 = fvbi(R.id.tv_lx_2);
        tv_lx_3 = fvbi(R.id.tv_lx_3);
        tv_ks_1 = fvbi(R.id.tv_ks_1);
        tv_ks_2 = fvbi(R.id.tv_ks_2);
        tv_jx_1 = fvbi(R.id.tv_jx_1);
        tv_jx_2 = fvbi(R.id.tv_jx_2);
        tv_mj_1 = fvbi(R.id.tv_mj_1);
        tv_mj_2 = fvbi(R.id.tv_mj_2);
    }

    @Override
    protected void initData() {
        // Runs initTextSize through initTopTab, so the statistics are loaded before the first
        // panel is shown.
        initTopTab();
        // The seek bar only displays answered versus total questions, so it is disabled to stop
        // the user dragging it.
        seekbar.setEnabled(false);
    }

    private void initTopTab() {
        // Re-reads the statistics on every tab change, so a panel never shows counts older than
        // the tap that revealed it.
        initTextSize();

        // Exactly one of the four containers is made visible and its icon switched to the selected
        // image. A topType outside 1 to 4 changes nothing.
        if (topType == 1) {
            ll_top_1.setVisibility(View.VISIBLE);
            ll_top_2.setVisibility(View.GONE);
            ll_top_3.setVisibility(View.GONE);
            ll_top_4.setVisibility(View.GONE);

            iv_top_1.setImageResource(R.mipmap.icon_sub_top_select_1);
            iv_top_2.setImageResource(R.mipmap.icon_sub_top_normal_2);
            iv_top_3.setImageResource(R.mipmap.icon_sub_top_normal_3);
            iv_top_4.setImageResource(R.mipmap.icon_sub_top_normal_4);
        } else if (topType == 2) {
            ll_top_2.setVisibility(View.VISIBLE);
            ll_top_1.setVisibility(View.GONE);
            ll_top_3.setVisibility(View.GONE);
            ll_top_4.setVisibility(View.GONE);

            iv_top_2.setImageResource(R.mipmap.icon_sub_top_select_2);
            iv_top_1.setImageResource(R.mipmap.icon_sub_top_normal_1);
            iv_top_3.setImageResource(R.mipmap.icon_sub_top_normal_3);
            iv_top_4.setImageResource(R.mipmap.icon_sub_top_normal_4);
        } else if (topType == 3) {
            ll_top_3.setVisibility(View.VISIBLE);
            ll_top_1.setVisibility(View.GONE);
            ll_top_2.setVisibility(View.GONE);
            ll_top_4.setVisibility(View.GONE);

            iv_top_3.setImageResource(R.mipmap.icon_sub_top_select_3);
            iv_top_1.setImageResource(R.mipmap.icon_sub_top_normal_1);
            iv_top_2.setImageResource(R.mipmap.icon_sub_top_normal_2);
            iv_top_4.setImageResource(R.mipmap.icon_sub_top_normal_4);
        } else if (topType == 4) {
            ll_top_4.setVisibility(View.VISIBLE);
            ll_top_1.setVisibility(View.GONE);
            ll_top_2.setVisibility(View.GONE);
            ll_top_3.setVisibility(View.GONE);

            iv_top_4.setImageResource(R.mipmap.icon_sub_top_select_4);
            iv_top_1.setImageResource(R.mipmap.icon_sub_top_normal_1);
            iv_top_2.setImageResource(R.mipmap.icon_sub_top_normal_2);
            iv_top_3.setImageResource(R.mipmap.icon_sub_top_normal_3);
        }
    }

    private void initTextSize() {
        // The subject code is turned into a string because LitePal's where() takes string
        // arguments for its placeholders.
        List<QuestionData> list = LitePal.where("subject = ?", type + "").find(QuestionData.class);
        // With no questions, the seek bar's max and progress are left at whatever they last held,
        // and the labels show "--", "0", "0".
        if (list.size() != 0) {
            questionSize = list.size();
            // The maximum is the total question count, so the progress below reads as answered out
            // of total.
            seekbar.setMax(questionSize);

            int zq = 0;
            int cw = 0;
            // A null result means unanswered and is skipped. A result matching neither string is
            // also skipped and counts as unanswered. Example: 100 questions, 30 counted in zq and
            // 10 in cw gives max 100, progress 40, tv_lx_1 60, tv_lx_2 40, tv_lx_3 10.
            for (QuestionData data : list) {
                if (data.getResult() != null)
                    if (data.getResult().equals("正确")) {
                        zq++;
                    } else if (data.getResult().equals("错误")) {
                        cw++;
                    }
            }
            // Progress counts both result kinds, so it measures attempted questions rather than
            // correct ones.
            seekbar.setProgress(zq + cw);
            tv_lx_1.setText((list.size() - zq - cw) + "");
            tv_lx_2.setText((zq + cw) + "");
            tv_lx_3.setText(cw + "");
        } else {
            tv_lx_1.setText("--");
            tv_lx_2.setText("0");
            tv_lx_3.setText("0");
        }

        // Loads every exam record for this subject, ordered as the query returns them, with no
        // sort applied.
        List<ExamRecordsData> listEx = LitePal.where("type = ?", type + "").find(ExamRecordsData.class);
        if (listEx.size() > 0) {
            // The most recent score is taken to be the last record in the returned list. It is
            // shown as the stored string, without parsing.
            tv_ks_2.setText(listEx.get(listEx.size() - 1).getScore());

            int maxScore = 0;

            // Scores are stored as strings and parsed here. A score that is not an integer string
            // throws NumberFormatException. Since maxScore starts at 0, scores that are all
            // negative show 0. Example: "85", "92", "78" gives tv_ks_1 92 and tv_ks_2 78.
            for (int j = 0; j < listEx.size(); j++) {
                if (Integer.parseInt(listEx.get(j).getScore()) > maxScore) {
                    maxScore = Integer.parseInt(listEx.get(j).getScore());
                }
            }

            tv_ks_1.setText(maxScore + "");
        } else {
            tv_ks_2.setText("--");
            tv_ks_1.setText("--");
        }

        // Each value defaults to 0 when the key is absent. The cast assumes the stored value is an
        // Integer.
        int bestJingxuan = (int) SPUtils.getParam("bestJingxuan", 0);
        int recentJingxuan = (int) SPUtils.getParam("recentJingxuan", 0);
        tv_jx_1.setText(bestJingxuan + "");
        tv_jx_2.setText(recentJingxuan + "");

        int bestMijuan = (int) SPUtils.getParam("bestMijuan", 0);
        int recentMijuan = (int) SPUtils.getParam("recentMijuan", 0);
        tv_mj_1.setText(bestMijuan + "");
        tv_mj_2.setText(recentMijuan + "");
    }

    @Override
    protected void initClick() {
        // Tab listeners are installed first. They only change topType and refresh views, so their
        // order relative to the buttons below does not matter.
        clickTopTab();

        fvbi(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch builds its own bundle. Only the practice branch adds "sizeType" 0,
                // and the picture branches send a typeString instead of the subject code.
                if (topType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putInt("sizeType", 0);
                    toClass(AnswerActivity.class, bundle);
                    // Every branch of this button calls setBackFromSec(true) right after starting
                    // its screen.
                    AdJyUtils.INSTANCE.setBackFromSec(true);
                } else if (topType == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    toClass(StartExamActivity.class, bundle);
                    AdJyUtils.INSTANCE.setBackFromSec(true);
                } else if (topType == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("typeString", "type_2");
                    toClass(PicActivity.class, bundle);
                    AdJyUtils.INSTANCE.setBackFromSec(true);
                } else if (topType == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("typeString", "type_15");
                    toClass(PicActivity.class, bundle);
                    AdJyUtils.INSTANCE.setBackFromSec(true);
                }

            }
        });

        fvbi(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen gets no extras, so it cannot tell which subject this fragment
                // shows.
                Intent intent = new Intent(getActivity(), RecordActivity.class);
                startActivity(intent);
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });

        fvbi(R.id.iv_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(VipActivity.class);
            }
        });

        // Each tile passes a jump code to showRewardNew. Example: ttt_1 passes 3, which
        // toOtherActivityNew maps to PicActivity with typeString "type_10".
        fvbi(R.id.ttt_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(3);
            }
        });

        fvbi(R.id.ttt_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 50 opens PicActivity with "type_1" once the video is watched or skipped for
                // a VIP.
                showRewardNew(50);
            }
        });

        fvbi(R.id.ttt_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(52);
            }
        });

        fvbi(R.id.ttt_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(53);
            }
        });

        fvbi(R.id.ttt_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(54);
            }
        });

        fvbi(R.id.ttt_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(56);
            }
        });

        fvbi(R.id.ttt_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(57);
            }
        });

        fvbi(R.id.ttt_22321).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code here equals the view id suffix 22321, which toOtherActivityNew maps to
                // PicActivity with "type_7".
                showRewardNew(22321);
            }
        });

        fvbi(R.id.ttt_111).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ttt_111 and ttt_222 pass 63 and 64, not their suffixes. These map to "type_16"
                // and "type_17".
                showRewardNew(63);
            }
        });

        fvbi(R.id.ttt_222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(64);
            }
        });

        fvbi(R.id.ttt_333).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(333);
            }
        });

        fvbi(R.id.t_lz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(71);
            }
        });

        fvbi(R.id.t_ccj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(4);
            }
        });

        fvbi(R.id.t_yk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(401);
            }
        });

        fvbi(R.id.iv_chuang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardNew(356);
            }
        });
    }

    private void clickTopTab() {
        iv_top_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topType = 1;

                initTopTab();
            }
        });

        iv_top_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topType = 2;

                initTopTab();
            }
        });

        iv_top_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topType = 3;

                initTopTab();
            }
        });
        iv_top_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topType = 4;

                initTopTab();
            }
        });
    }

    /**
     * Holds the code that toOtherActivity acts on once an EventType event arrives.
     * showInterstitialAd stores it before the event fires, and it stays at its last value until
     * it is set again.
     */
    private int jumpType = 0;

    /**
     * Reads the jumpType field, not a parameter, so the screen opened is the one stored by the
     * latest showInterstitialAd call. A code not listed here opens nothing.
     */
    private void toOtherActivity() {
        if (jumpType == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            toClass(StartExamActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("typeString", "type_3");
            toClass(PicActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("typeString", "type_10");
            toClass(PicActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 4) {
            Bundle bundle = new Bundle();
            bundle.putString("typeString", "type_9");
            toClass(PicActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 5) {
            toClass(GestureActivity.class);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 50) {
            Bundle bundle = new Bundle();
            bundle.putString("typeString", "type_1");
            toClass(PicActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 51) {
            toClass(ChallengeActivity.class);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 52) {
            Bundle bundle = new Bundle();
            bundle.putInt("StudyActivityType", 2);
            // Codes 52 and 53 start StudyActivity with a plain Intent and differ only in
            // StudyActivityType. Unlike the PicActivity branches, they do not call setBackFromSec.
            Intent intent = new Intent(requireActivity(), StudyActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (jumpType == 53) {
            Bundle bundle = new Bundle();
            bundle.putInt("StudyActivityType", 1);
            Intent intent = new Intent(requireActivity(), StudyActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (jumpType == 54) {
            // Codes 54 to 57 open GestureActivity with a "GestureActivity" extra of 0, 2, 3 or 1
            // respectively. Code 5 opens it with no extra at all.
            Bundle bundle = new Bundle();
            bundle.putInt("GestureActivity", 0);
            toClass(GestureActivity.class, bundle);
        } else if (jumpType == 55) {
            Bundle bundle = new Bundle();
            bundle.putInt("GestureActivity", 2);
            toClass(GestureActivity.class, bundle);
        } else if (jumpType == 56) {
            Bundle bundle = new Bundle();
            bundle.putInt("GestureActivity", 3);
            toClass(GestureActivity.class, bundle);
        } else if (jumpType == 57) {
            Bundle bundle = new Bundle();
            bundle.putInt("GestureActivity", 1);
            toClass(GestureActivity.class, bundle);
        } else if (jumpType == 58) {
            // Code 58 starts HelpActivity with no extras and without calling setBackFromSec.
            Intent intent = new Intent(requireActivity(), HelpActivity.class);
            startActivity(intent);
        }
    }

    private void showInterstitialAd(int jumpType, String key) {
        // Writes false under the caller's key and clears isBack on the application before deciding
        // where to go.
        SPUtils.setParam(key, false);
        JXJLApplication.getInstance().isBack = false;
        this.jumpType = jumpType;
        // The VIP check here reads CApplication.getIsVip(), whereas showRewardNew reads the
        // "isVip" entry in SPUtils.
        if (CApplication.getInstance().getIsVip()) {
            toOtherActivity();
        } else if (!CApplication.getInstance().isSDKOpen()) {
            toOtherActivity();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShow", true);
            toClass(VipActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate and removal in onDestroy are paired. Without the removal, a
        // destroyed fragment would keep receiving events and start activities from a dead host.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy(), so events posted to the main thread up to this
        // point can still be delivered.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType eventType) {
        // Registered fragments whose user-visible hint is false ignore the event. This keeps
        // hidden subject pages from launching screens for the same event.
        if (getUserVisibleHint()) {
            toOtherActivity();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_subject;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counters each time the fragment resumes, picking up results saved while
        // another screen was in front. The visible panel and icons are not reset.
        initTextSize();
    }

    /**
     * Entry point for every locked tile. A VIP flag stored in SPUtils, or an ad placement that is
     * switched off, skips the video and opens the target at once. Otherwise a rewarded video must
     * be watched first. jumpType is a jump code read by toOtherActivityNew, not a view id,
     * although some tiles use their numeric suffix as the code.
     */
    private void showRewardNew(int jumpType) {
        // The cast assumes the stored value is a Boolean. The default false treats a missing key
        // as non-VIP.
        boolean isVip = (boolean) SPUtils.getParam("isVip", false);

        if (!isVip) {
            if (CApplication.getInstance().isShowAd("激励视频")) {
                // Cleared before each load, so a reward earned on an earlier video cannot unlock
                // this one.
                isReward = false;
                showDialog("提示", "获取资源中，请稍后...");

                RewardVideoAdUtil.getInstance().loadAd("激励视频", mContext, new RewardVideoExListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        // Closes the loading dialog first, then shows the loaded video over the
                        // current activity with a hint toast.
                        dissmiss();
                        RewardVideoAdUtil.getInstance().showAd(requireActivity());
                        ToastUtil.showShortToast("观看完视频即可解锁");
                    }

                    @Override
                    public void onReward(ATAdInfo entity) {
                        // Only marks the reward. Navigation waits for onClose, so the target
                        // screen does not open underneath the still-playing video.
                        isReward = true;
                    }

                    @Override
                    public void onClose(ATAdInfo entity) {
                        // Closing without a reward sends the user to VipActivity with no extras,
                        // and the target screen is not opened.
                        if (isReward) {
                            toOtherActivityNew(jumpType);
                        } else {
                            toClass(VipActivity.class);
                        }
                    }

                    @Override
                    public void onRewardFailed(ATAdInfo entity) {
                        // On failure the loading dialog is closed and no screen opens. isReward
                        // stays false.
                        dissmiss();
                    }
                });
            } else {
                toOtherActivityNew(jumpType);
            }
        } else {
            toOtherActivityNew(jumpType);
        }
    }

    private void toOtherActivityNew(int jumpType) {
        // A code not listed here opens nothing. Codes 4 and 401 both open HelpActivity: 4 with an
        // empty bundle, and 401 with a boolean under "typeString".
        if (jumpType == 50) {
            Bundle bundle = new Bundle();
            bundle.putString("typeString", "type_1");
            toClass(PicActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 57) {
            Bundle bundle = new Bundle();
            bundle.putInt("GestureActivity", 1);
            toClass(GestureActivity.class, bundle);
        } else if (jumpType == 54) {
            Bundle bundle = new Bundle();
            bundle.putInt("GestureActivity", 0);
            toClass(GestureActivity.class, bundle);
        } else if (jumpType == 56) {
            Bundle bundle = new Bundle();
            bundle.putInt("GestureActivity", 3);
            toClass(GestureActivity.class, bundle);
        } else if (jumpType == 58) {
            Intent intent = new Intent(requireActivity(), HelpActivity.class);
            startActivity(intent);
        } else if (jumpType == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("typeString", "type_10");
            toClass(PicActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 52) {
            Bundle bundle = new Bundle();
            bundle.putInt("StudyActivityType", 2);
            Intent intent = new Intent(requireActivity(), StudyActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (jumpType == 53) {
            Bundle bundle = new Bundle();
            bundle.putInt("StudyActivityType", 1);
            Intent intent = new Intent(requireActivity(), StudyActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (jumpType == 55) {
            Bundle bundle = new Bundle();
            bundle.putInt("GestureActivity", 2);
            toClass(GestureActivity.class, bundle);
        } else if (jumpType == 63) {
            Bundle bundle = new Bundle();
            bundle.putString("typeString", "type_16");
            toClass(PicActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 64) {
            Bundle bundle = new Bundle();
            bundle.putString("typeString", "type_17");
            toClass(PicActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 333) {
            Bundle bundle = new Bundle();
            bundle.putString("typeString", "type_3");
            toClass(PicActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 4) {
            // The bundle is empty, so HelpActivity receives no typeString for code 4.
            Bundle bundle = new Bundle();
            toClass(HelpActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 401) {
            Bundle bundle = new Bundle();
            // "typeString" holds a boolean here, while the PicActivity branches store a string
            // under the same key.
            bundle.putBoolean("typeString", true);
            toClass(HelpActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 71) {
            Intent intent = new Intent(requireActivity(), LZLCActivity.class);
            startActivity(intent);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 22321) {
            Bundle bundle = new Bundle();
            bundle.putString("typeString", "type_7");
            toClass(PicActivity.class, bundle);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        } else if (jumpType == 356) {
            // Code 356 comes from iv_chuang and opens JiaKaoActivity with no extras.
            toClass(JiaKaoActivity.class);
            AdJyUtils.INSTANCE.setBackFromSec(true);
        }
    }
}
