/*
 * Builds the complaint form: the person picks a respondent from a two-item popup, picks a waybill
 * in SelectOrderActivity, types a description and adds pictures to a grid. Each added picture is
 * compressed with Luban and uploaded through OssUtils, and the URL it returns is collected in
 * imagePaths. The commit button's enabled state is recomputed through updateCommitButton whenever
 * the text, the respondent or the waybill changes. Commit joins the URLs with commas and sends
 * everything through ComplaintPresenter.createSuggestion. On success, ComplaintResultActivity
 * opens with the new record's id.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPFragment;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.ComplaintSuggestBean;
import com.melravan.driverapp.bean.own.SearchWayBillBean;
import com.melravan.driverapp.bean.param.ComplaintSuggestCreateForm;
import com.melravan.driverapp.customview.customview.CellTextView;
import com.melravan.driverapp.customview.customview.RecycleGridDivider;
import com.melravan.driverapp.functionmodel.my.selfinfo.SelectPhotoWayPop;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.ComplaintPresenter;
import com.melravan.driverapp.thirdpartymodule.ali.oss.OssUtils;
import com.melravan.driverapp.utils.DialogFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Also serves as the grid's listener: setListener(this) in initView makes SelectImageAdapter call
 * onAddClick and onItemClick here.
 */
public class ComplaintFragment extends BaseMVPFragment<BaseView, ComplaintPresenter> implements SelectImageAdapter.OnImageItemClickListener {

    @BindView(R.id.cellComplaintObject)
    public CellTextView cellComplaintObject;// 投诉对象

    @BindView(R.id.cellOrderNum)
    public CellTextView cellOrderNum; // 订单号

    @BindView(R.id.edContent)
    public EditText edContent; // 投诉内容

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tvInputLengthNum)
    public TextView tvInputLengthNum; // 输入字数限制

    @BindView(R.id.btnCommit)
    public Button btnCommit; // 提交

    public SelectImageAdapter imageAdapter;
    public SelectPhotoWayPop photoWayPop;
    /**
     * Reuses SelectPhotoWayPop as a plain list picker whose titles are the two respondent names
     * set in setupPopups.
     */
    public SelectPhotoWayPop complaintObjectPop;

    // 投诉对象 类型 1托运人 2平台
    public int respondentType = -1;

    /**
     * Only URLs from successful uploads land here; the grid itself shows the local paths.
     */
    public List<String> imagePaths = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_complaint;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new ComplaintPresenter();
        presenter.setView(this);
    }

    @Override
    public void initView(View view) {
        // Three columns fit the screen width less 24dp margins on each side and two 10dp gaps,
        // e.g. a 1080px screen at density 3 gives (1080 - 144 - 60) / 3 = 292px per cell.
        Point point = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x - ConvertUtils.dp2px(24) * 2 - ConvertUtils.dp2px(10) * 2;
        width = width / 3;

        // The flag is true for this editable grid and false in ComplaintResultActivity's read-only
        // one.
        imageAdapter = new SelectImageAdapter(width, true);
        imageAdapter.setListener(this);
        recyclerView.addItemDecoration(new RecycleGridDivider(ConvertUtils.dp2px(10)));
        // Starts with an empty list; picked images are appended later through addImages.
        imageAdapter.setImages(new ArrayList<>());
        recyclerView.setAdapter(imageAdapter);


        setupContentWatcher();
        setupPopups();

    }

    @SuppressLint("SetTextI18n")
    private void setupContentWatcher() {
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the editor's whole current text, not the changed range, e.g. 37
                // characters show "37/100".
                tvInputLengthNum.setText(edContent.getText().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 刷新提交按钮状态
                updateCommitButton();
            }
        });
    }

    private void setupPopups() {
        // Array order fixes the codes: index 0 gives respondentType 1 and index 1 gives 2, the
        // same codes ComplaintResultActivity maps back to these names.
        String[] strings = new String[]{"托运人", "示例运营方"};
        complaintObjectPop = new SelectPhotoWayPop(requireContext());
        complaintObjectPop.setListener(position -> {
            cellComplaintObject.setTvRightContent(strings[position]);
            respondentType = position + 1;
            updateCommitButton();
        });
        complaintObjectPop.setTitles(strings);
        // Fades the window back from 0.5 to full opacity, undoing the dimming applied just before
        // the popup is shown.
        complaintObjectPop.setOnDismissListener(() -> setWindowAlpha(.5f, 1f));

        photoWayPop = new SelectPhotoWayPop(requireContext());
        photoWayPop.setListener(position -> {
            // Position 0 opens the camera; any other position opens the image picker.
            if (position == 0) {
                openCamera();
            } else {
                openImagePicker(this);
            }
        });
        photoWayPop.setOnDismissListener(() -> setWindowAlpha(.5f, 1f));
    }

    @OnClick({R.id.cellComplaintObject, R.id.cellOrderNum, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cellComplaintObject:
                setWindowAlpha(1f, .5f);
                // Anchored at the bottom of the decor view and lifted by the navigation bar height
                // so it is not hidden behind that bar.
                complaintObjectPop.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, ImmersionBar.getNavigationBarHeight(requireActivity()));
                break;
            case R.id.cellOrderNum:
                // Request code 10003 is the one onActivityResult checks to read the picked
                // waybill.
                startActivityForResult(new Intent(requireActivity(), SelectOrderActivity.class), 10003);
                break;
            case R.id.btnCommit:
                // Joins the URLs with commas, e.g. [a, b] gives "a,b" and no pictures give "",
                // matching the comma split in ComplaintResultActivity.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < imagePaths.size(); i++) {
                    builder.append(imagePaths.get(i));
                    if (i != imagePaths.size() - 1) {
                        builder.append(",");
                    }
                }
                showLoading();
                // The respondent code is sent as text ("" + 1 is "1"), and the description is
                // trimmed.
                presenter.createSuggestion(new ComplaintSuggestCreateForm("" + respondentType, cellOrderNum.getRightContent(), edContent.getText().toString().trim(), builder.toString()));
                break;
        }
    }

    /**
     * Starts a new animator on each call; every frame writes the animated value into the window's
     * alpha.
     */
    private void setWindowAlpha(float form, float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(form, to);
        valueAnimator.addUpdateListener(animation -> {
            WindowManager.LayoutParams layoutParams = requireActivity().getWindow().getAttributes();
            layoutParams.alpha = (float) animation.getAnimatedValue();
            requireActivity().getWindow().setAttributes(layoutParams);
        });
        valueAnimator.start();
    }

    /**
     * Valid when both cells hold something other than the "请选择" placeholder, a respondent is
     * chosen, and the trimmed description is non-empty; pictures are optional.
     */
    private boolean isFormValid(boolean showTip) {
        if (StringUtils.isEmpty(cellComplaintObject.getRightContent()) || cellComplaintObject.getRightContent().equals("请选择")) {
            return false;
        }
        if (StringUtils.isEmpty(cellOrderNum.getRightContent()) || cellOrderNum.getRightContent().equals("请选择")) {
            return false;
        }
        if (respondentType == -1) {
            return false;
        }
        return !StringUtils.isEmpty(edContent.getText().toString().trim());
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        dismissLoading();
        ComplaintSuggestBean bean = (ComplaintSuggestBean) data;
        Intent intent = new Intent(requireContext(), ComplaintResultActivity.class);
        intent.putExtra("id", bean.getId());
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        dismissLoading();
    }

    @Override
    public void onError(String code, NetObserver.Error error) {
        super.onError(code, error);
        dismissLoading();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onAddClick() {
        // requestEachCombined emits one result for the whole permission set, so the picker opens
        // only when all are granted; a denial does nothing.
        new RxPermissions(this).requestEachCombined(permissions).subscribe(permission -> {
            if (permission.granted) {
                // Hides the keyboard first so it does not cover the popup.
                KeyboardUtils.hideSoftInput(edContent);
                setWindowAlpha(1f, .5f);
                photoWayPop.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, ImmersionBar.getNavigationBarHeight(requireActivity()));
            }
        });
    }

    @Override
    public void onItemClick(int position, String imgUrl) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == 10003) {
            // 如果是选择订单返回的结果
            if (data != null) {
                // Only the waybill number from the returned bean is kept.
                SearchWayBillBean bean = (SearchWayBillBean) data.getSerializableExtra("bean");
                if (bean != null) {
                    cellOrderNum.setTvRightContent(bean.getWaybillNumber());
                    updateCommitButton();
                }
            }
        }
    }

    @Override
    public void onImagesSelected() {
        super.onImagesSelected();
        // The grid takes three pictures at most; pictures picked beyond that are neither shown
        // nor uploaded.
        selectedPaths = selectedPaths.subList(0, Math.min(selectedPaths.size(), imageAdapter.maxCount - imageAdapter.getImageCount()));
        // The adapter shows the picked images immediately, before upload completes; a failed
        // upload removes its image again.
        imageAdapter.addImages(selectedPaths);

        // Each picture is compressed and uploaded independently; with two picks the URLs may
        // arrive in either order.
        for (String path : selectedPaths) {
            uploadImage(path);
        }
    }

    /**
     * path is the local path the grid shows; the failure handlers use it to remove that exact grid
     * entry.
     */
    private void uploadImage(String path) {

        // Each picked path is compressed (files under 100 KB are kept as they are) and uploaded.
        Luban.with(requireContext()).ignoreBy(100).load(path).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File compressedFile) {
                // The loading dialog opens only after compression finishes, just before the upload
                // starts.
                DialogFactory.getInstance().showLoading(requireContext(), "图片上传中...");
                // 执行上传操作
                OssUtils.uploadPhoto(compressedFile.getPath(), requireContext(), new OssUtils.aLiOssOnUploadListener() {
                    @Override
                    public void onProgress(int saveID, long progress, long total) {

                    }

                    @Override
                    public void onSuccess(String ossFileName, String url) {
                        LogUtils.eTag("success", ossFileName, url);
                        // Closed on both success and failure so the dialog never stays up after an
                        // upload ends.
                        DialogFactory.getInstance().dismissDialog();
                        // The URL the storage answered with. Added on the upload callback, so the
                        // order of imagePaths follows completion order.
                        imagePaths.add(url);
                    }

                    @Override
                    public void onFailure(String result) {
                        LogUtils.eTag("onFailure", result);
                        DialogFactory.getInstance().dismissDialog();
                        // 如果图片上传失败，移除这张图片
                        imageAdapter.images.remove(path);
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.eTag("onError", e);
                // 如果图片压缩失败，移除这张图片
                imageAdapter.images.remove(path);
                imageAdapter.notifyDataSetChanged();
            }
        }).launch();
    }

    /**
     * Called after text edits, a respondent pick and a waybill pick, the three inputs isFormValid
     * checks.
     */
    private void updateCommitButton() {
        if (isFormValid(false)) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }
}
