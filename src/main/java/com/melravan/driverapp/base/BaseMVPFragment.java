/*
 * Adds a presenter hook ahead of BaseFragment's start-up hooks, plus a photo flow. openCamera or
 * openImagePicker starts a screen for a result, and onActivityResult turns the reply into file
 * paths, stores them in selectedPaths and calls onImagesSelected. The request codes differ from
 * BaseVerticalActivity's, so the host activity's replies and the fragment's stay apart. Presenters
 * are detached in onDestroyView, together with the view they report to.
 */
package com.melravan.driverapp.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityTakePhoto;
import com.melravan.driverapp.utils.DialogFactory;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the fragments that own a presenter: the fragment is its presenter's view; it also takes
 * photos or picks them from the album, handing their paths to onImagesSelected in selectedPaths.
 */
public abstract class BaseMVPFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment implements BaseView {

    public static final int REQUEST_ALBUM = 10201;
    public static final int REQUEST_CAMERA = 10202;

    public P presenter;
    public P mPresenter;
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public List<String> selectedPaths = new ArrayList<>();

    public void initPresenter() {
    }

    @Override
    void runInitHooks(View view) {
        initPresenter();
        // initPresenter runs before the views are set up, so initView and initData can already use
        // the presenter.
        super.runInitHooks(view);
    }

    /**
     * Called once selectedPaths holds the pictures just taken or picked.
     */
    public void onImagesSelected() {
    }

    public void openCamera() {
        startActivityForResult(new Intent(getActivity(), ActivityTakePhoto.class), REQUEST_CAMERA);
    }

    /**
     * Opens the album, where several pictures may be picked at once.
     */
    public void openImagePicker(Fragment fragment) {
        // The request is started on the given fragment, so the reply goes to that fragment's
        // onActivityResult. That fragment must be a BaseMVPFragment for the paths to be handled.
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ActivityTakePhoto answers a photo with its own result code, 10003.
        if ((resultCode != Activity.RESULT_OK && resultCode != 10003) || data == null) return;
        List<String> paths = new ArrayList<>();
        // When several pictures are picked, their URIs arrive in ClipData, and a single pick
        // arrives as getData. Example: picking three pictures gives three paths, one per ClipData
        // item.
        if (requestCode == REQUEST_ALBUM && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                paths.add(PathUtils.getPath(requireContext(), data.getClipData().getItemAt(i).getUri()));
            }
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            paths.add(PathUtils.getPath(requireContext(), data.getData()));
        } else if (requestCode == REQUEST_CAMERA) {
            // The camera screen puts the saved file's path in this extra.
            paths.add(data.getStringExtra("HJZYDRIVER_IMGPATH"));
        }
        // Paths that could not be resolved are dropped. When none remain, selectedPaths keeps its
        // old content and onImagesSelected is not called; replies to other request codes also end
        // there with an empty list.
        paths.removeIf(path -> path == null);
        if (paths.isEmpty()) return;
        // A new list replaces the old one, so earlier selections are not appended to.
        selectedPaths = paths;
        onImagesSelected();
    }

    public void showLoading() {
        DialogFactory.getInstance().showLoading(getActivity());
    }

    public void dismissLoading() {
        DialogFactory.getInstance().dismissDialog();
    }

    /**
     * Dims (or restores) the screen behind a popup.
     */
    public void animateWindowAlpha(float from, float to) {
        // Only a host built on BaseVerticalActivity owns the animation; with any other host
        // nothing is dimmed.
        if (getActivity() instanceof BaseVerticalActivity) {
            ((BaseVerticalActivity) getActivity()).animateWindowAlpha(from, to);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) presenter.detachView();
        if (mPresenter != null) mPresenter.detachView();
    }
}
