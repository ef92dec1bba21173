/*
 * Lets the user pick one reason tag, type a description and attach screenshots, then submits them
 * as a suggestion through the presenter and opens the result screen with the returned id. initView
 * sizes the picture grid from the screen width, wires the character counter, builds the
 * photo-source popup and fills the tag row. Picking pictures runs through a permission request,
 * the popup and the inherited camera or picker calls. Each kept file is compressed and uploaded,
 * and each uploaded URL is appended to imagePaths. The commit click joins imagePaths with commas,
 * shows loading and sends the form; the presenter's callbacks hide the loading and, on success,
 * start SuggestResultActivity.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.internal.FlowLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPFragment;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.ComplaintSuggestBean;
import com.melravan.driverapp.bean.param.ComplaintSuggestCreateForm;
import com.melravan.driverapp.customview.customview.RecycleGridDivider;
import com.melravan.driverapp.functionmodel.my.selfinfo.SelectPhotoWayPop;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.ComplaintPresenter;
import com.melravan.driverapp.thirdpartymodule.ali.oss.OssUtils;
import com.melravan.driverapp.utils.DialogFactory;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the listener of its own SelectImageAdapter, which reports add taps and item taps back
 * here.
 */
public class SuggestFragment extends BaseMVPFragment<BaseView, ComplaintPresenter> implements SelectImageAdapter.OnImageItemClickListener {
    @BindView(R.id.flowLayout)
    public FlowLayout flowLayout;/*流式布局，Tag标签*/

    @BindView(R.id.edContent)
    public EditText edContent;/*输入详细描述*/
    @BindView(R.id.tvInputLengthNum)
    public TextView tvInputLengthNum;/*当前输入字符数*/
    @BindView(R.id.rvPictures)
    public RecyclerView recyclerView;/*选择的凭证截图*/
    @BindView(R.id.btnCommit)
    public Button btnCommit;/*立即提交*/
    /*用户加载图片适配器*/
    public SelectImageAdapter imageAdapter;
    /*展示的Tag*/
    public String[] reasons = {"收不到验证码", "到账时间太长", "增加修改手机号功能", "订单结算时间过长", "订单内容太多，找不到变更内容", "司机和车辆认证信息审核时间过长", "未登录的时候货源信息查看不全"};
    /*当前选中位置*/
    public int selectedReasonIndex = 0;
    /*屏幕宽度*/
    public Point screenSize = new Point();
    /*选择图片方式的弹窗*/
    public SelectPhotoWayPop photoWayPop;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suggest;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view, so its results come back through
        // onSuccess, onFailure and onError below.
        presenter = new ComplaintPresenter();
        presenter.setView(this);
    }

    @OnClick({R.id.btnCommit})
    public void onViewClicked() {
        /*拼接所有上传图片完成的地址*/
        StringBuilder oprVoucher = new StringBuilder();
        // Joins the uploaded URLs in the order the uploads succeeded, not in grid order. For
        // example, URLs a and b give "a,b", and an empty list gives an empty string.
        for (int i = 0; i < imagePaths.size(); i++) {
            oprVoucher.append(imagePaths.get(i));
            // The comma goes only between entries, never after the last one.
            if (i != imagePaths.size() - 1) {
                oprVoucher.append(",");
            }
        }
        // The loading indicator shown here is dismissed in onSuccess, onFailure or onError,
        // whichever answers the request.
        showLoading();
        /*获取选中的Tag*/
        String suggestType = selectedReasonIndex != -1 ? reasons[selectedReasonIndex] : "";
        /*实例化请求参数实体类*/
        ComplaintSuggestCreateForm createForm = new ComplaintSuggestCreateForm(suggestType, edContent.getText().toString().trim(), oprVoucher.toString());
        /*提交参数*/
        presenter.createSuggestion(createForm);
    }

    /**
     * screenSize is filled first because both the grid cell width and the tag minimum width below
     * read it.
     */
    @Override
    public void initView(View view) {
        /*获取屏幕宽度*/
        requireActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        /*计算一下图片选择的宽度*/
        int calcWidth = (screenSize.x - ConvertUtils.dp2px(24.0F) * 2 - ConvertUtils.dp2px(10.0F) * 2) / 3;
        // Each cell is a third of the width left after 24 dp on each side and two 10 dp gaps. On a
        // 1080 px screen at density 3 that is (1080 - 144 - 60) / 3 = 292 px.
        imageAdapter = new SelectImageAdapter(calcWidth, true);
        // Taps on the grid come back to onAddClick and onItemClick in this fragment.
        imageAdapter.setListener(this);
        /*设置间距*/
        recyclerView.addItemDecoration(new RecycleGridDivider(ConvertUtils.dp2px(10.0F)));
        recyclerView.setAdapter(imageAdapter);
        /*设置可输入字符数量*/
        bindContentCounter();
        /*创建选择图片方式的弹窗*/
        initPhotoWayPop();
        /*填充流式布局*/
        populateReasonTags();
    }

    /**
     * 填充流式布局
     */
    private void populateReasonTags() {
        /*移除之前的*/
        flowLayout.removeAllViews();
        /*创建内容列表Tag*/
        for (int i = 0; i < reasons.length; i++) {
            /*Tag标签*/
            TextView textView = new TextView(requireContext());
            /*设置标签内容*/
            textView.setText(reasons[i]);
            // The tag at selectedReasonIndex starts out selected, so with the initial value 0 the
            // first reason is highlighted on entry.
            if (i == selectedReasonIndex) {
                /*选中的背景*/
                textView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_suggest_flow_child_selected));
                /*选中的字体颜色*/
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.Blue_0084FF));
            } else {
                /*未选中的背景*/
                textView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_suggest_flow_child_unselected));
                /*未选中的字体颜色*/
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.Black_333333));
            }
            /*字体大小*/
            textView.setTextSize(14);
            /*屏幕宽度 - 12 * 2(外部间距) - 28(横向间距) / 2，一行两个*/
            textView.setMinWidth((screenSize.x - ConvertUtils.dp2px(12.0F) * 2 - ConvertUtils.dp2px(28.0F)) / 2);
            /*上下左右间距*/
            textView.setPadding(ConvertUtils.dp2px(18.0F), ConvertUtils.dp2px(7.0F), ConvertUtils.dp2px(18.0F), ConvertUtils.dp2px(7.0F));
            /*居中*/
            textView.setGravity(Gravity.CENTER);
            /*设置Tag*/
            textView.setTag(i);
            // The index stored as the view's tag tells the listener which reason was tapped. The
            // previous selection is found by child position, which matches because the row was
            // emptied and the tags were added in reasons order.
            textView.setOnClickListener(v -> {
                /*获取当前索引*/
                int currentIndex = (int) textView.getTag();
                /*两次都是同个索引，不做任何操作*/
                if (selectedReasonIndex == currentIndex) {
                    // A second tap on the selected tag changes nothing, so tapping cannot clear a
                    // selection.
                    return;
                }
                /*之前选中的Tag*/
                if (selectedReasonIndex != -1) {
                    /*获取到上次选中的Tag*/
                    TextView selectedChild = (TextView) flowLayout.getChildAt(selectedReasonIndex);
                    /*对上次选中的Tag还原背景*/
                    selectedChild.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_suggest_flow_child_unselected));
                    /*消除点击后字体颜色*/
                    selectedChild.setTextColor(ContextCompat.getColor(requireContext(), R.color.Black_333333));
                    /*重新设置当前选中的索引*/
                    selectedReasonIndex = currentIndex;
                }
                /*选中的背景*/
                textView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_suggest_flow_child_selected));
                /*选中的字体颜色*/
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.Blue_0084FF));
            });
            /*添加*/
            flowLayout.addView(textView);
        }
    }

    /**
     * 显示当前输入字符数
     */
    private void bindContentCounter() {
        // Updates the counter on every change. The 100 is only display text; this watcher does not
        // limit the input.
        edContent.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current length rather than the changed range, so after 37
                // characters it shows "37/100".
                tvInputLengthNum.setText(edContent.getText().length() + "/" + "100");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Requests the inherited permissions as one combined result. The popup opens only when all of
     * them are granted, and a denial does nothing.
     */
    @Override
    public void onAddClick() {
        new RxPermissions(this)
                .requestEachCombined(permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            KeyboardUtils.hideSoftInput(edContent);
                            // The keyboard is hidden and the window is dimmed to half alpha before
                            // the popup shows. The popup is raised by the navigation bar height so
                            // it sits above that bar.
                            animateWindowAlpha(1f, 0.5f);
                            /*跳出选择图片方式的窗口*/
                            photoWayPop.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, ImmersionBar.getNavigationBarHeight(requireActivity()));
                        }
                    }
                });
    }

    /**
     * 选择照片弹窗
     */
    private void initPhotoWayPop() {
        photoWayPop = new SelectPhotoWayPop(requireContext());
        photoWayPop.setListener(position -> {
            // Position 0 of the popup opens the camera; any other position opens the image picker.
            if (position == 0) {
                openCamera();
            } else {
                openImagePicker(this);
            }
        });
        // Dismissing the popup restores full window alpha, which undoes the dim applied in
        // onAddClick.
        photoWayPop.setOnDismissListener(() -> animateWindowAlpha(0.5f, 1f));
    }

    /**
     * Taps on images in this grid are ignored.
     */
    @Override
    public void onItemClick(int resultCode, String imagePath) {

    }

    @Override
    public void onImagesSelected() {
        // selectedPaths is trimmed to the free slots after the base call. With a maxCount of 3 and
        // one image already shown, only the first 2 picks are kept.
        super.onImagesSelected();
        // The grid takes three pictures at most; pictures picked beyond that are neither shown
        // nor uploaded.
        selectedPaths = selectedPaths.subList(0, Math.min(selectedPaths.size(), imageAdapter.maxCount - imageAdapter.getImageCount()));
        /*加载到列表*/
        imageAdapter.addImages(selectedPaths);
        /*提交到oss*/
        for (String path : selectedPaths) {
            // Each kept path is compressed and uploaded on its own, while the grid already shows
            // the local files before any upload ends.
            compressAndUploadImages(path);
        }
    }

    /**
     * Holds the remote URLs of uploads that succeeded, in the order they finished; the commit
     * click joins them. A failed image never gets an entry here.
     */
    public List<String> imagePaths = new ArrayList<>();

    /**
     * oss上传
     */
    private void compressAndUploadImages(String path) {
        // Compresses the picked path (files under 100 KB are kept as they are) before the upload.
        Luban.with(requireContext())
                .ignoreBy(100)
                .load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each compressed file opens the shared loading dialog before its upload
                        // starts, and both onFailure and onSuccess dismiss it.
                        DialogFactory.getInstance().showLoading(requireContext(), "图片上传中...");
                        // Uploads the compressed copy, found by its path, rather than the file
                        // that was picked.
                        OssUtils.uploadFile(file.getPath(), requireContext(), new OssUtils.aLiOssOnUploadListener() {
                            @Override
                            public void onFailure(String imageUrl) {
                                LogUtils.eTag("onFailure", imageUrl);
                                DialogFactory.getInstance().dismissDialog();
                                // A failed upload removes its image from the grid so the grid
                                // matches imagePaths.
                                imageAdapter.images.remove(path);
                                // Removal matches the picked path that was given to the grid, and
                                // notifyDataSetChanged then redraws the whole grid.
                                imageAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onSuccess(String objectName, String url) {
                                LogUtils.eTag("success", objectName, url);
                                DialogFactory.getInstance().dismissDialog();
                                // The URL the storage answered with.
                                imagePaths.add(url);
                            }

                            @Override
                            public void onProgress(int bytesWritten, long currentSize, long totalSize) {
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression removes its image from the grid, as a failed upload does.
                        imageAdapter.images.remove(path);
                        imageAdapter.notifyDataSetChanged();
                    }
                }).launch();
    }

    /**
     * 窗口渐变
     */
    public void animateWindowAlpha(float form, float target) {
        // Animates the whole activity window's alpha from form to target over the animator's
        // default duration, writing each value back into the window attributes. Going from 1 to
        // 0.5 dims the window; going from 0.5 to 1 restores it.
        ValueAnimator animator = ValueAnimator.ofFloat(form, target);
        animator.addUpdateListener(valueAnimator -> {
            WindowManager.LayoutParams params = requireActivity().getWindow().getAttributes();
            // An ofFloat animator yields a boxed Float, so this cast matches the value type.
            params.alpha = (Float) valueAnimator.getAnimatedValue();
            requireActivity().getWindow().setAttributes(params);
        });
        animator.start();
    }

    @Override
    public void onFailure(String tag, String message) {
        super.onFailure(tag, message);
        dismissLoading();
    }

    @Override
    public void onError(String tag, NetObserver.Error error) {
        super.onError(tag, error);
        dismissLoading();
    }

    @Override
    public void onSuccess(String tag, Object bean) {
        super.onSuccess(tag, bean);
        dismissLoading();
        /*提交成功，跳转到结果页面*/
        ComplaintSuggestBean complaintSuggestBean = (ComplaintSuggestBean) bean;
        Intent intent = new Intent(requireContext(), SuggestResultActivity.class);
        // The create request is the only one this fragment sends, so its result is read as a
        // ComplaintSuggestBean. Its id is passed under the "id" key, which SuggestResultActivity
        // reads in initData.
        intent.putExtra("id", complaintSuggestBean.getId());
        // The fragment stays as it is, and the result screen opens on top of it.
        ActivityUtils.startActivity(intent);
    }
}
