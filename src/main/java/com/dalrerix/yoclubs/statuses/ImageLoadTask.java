/*
 * Reads the file at paths[index] into bytes on a background thread and hands the bytes to
 * onImageLoaded on the main thread. onImageLoaded does nothing here; PicUploadTask overrides it to
 * start the upload.
 */
package com.dalrerix.yoclubs.statuses;

import android.os.AsyncTask;

import com.dalrerix.yoclubs.ui.PhotoPicker;

class ImageLoadTask extends AsyncTask {
    final PostStatusFragment fragment;
    String[] paths;
    int index;

    public ImageLoadTask(PostStatusFragment f, String[] paths, int index) {
        this.fragment = f;
        this.paths = paths;
        this.index = index;
    }

    protected void onImageLoaded(byte[] data) {
    }
    
    /**
     * The params are ignored. The file comes from the index given to the constructor.
     */
    protected byte[] loadImageBytes(Integer ...params)
    {
        return PhotoPicker.readBytes(paths[index]);
    }
    
    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadImageBytes((Integer[])params);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object result) {
        onImageLoaded((byte[])result);
    }
}
