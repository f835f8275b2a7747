/*
 * Lists the image files under FloatWindowService.SCREENSHOT_PATH in a grid. Preview sends the
 * selected paths to ScreenPreviewActivity, and edit mode shows a delete button that removes the
 * selected files. Selection lives on the ImageItem objects in the adapter's data. After a delete,
 * the list is rebuilt from disk.
 */
package com.miverix.lulu.ui.fwindow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.im.ui.album.ImageItem;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.services.FloatWindowService;
import com.miverix.lulu.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScreenShotsActivity extends Activity implements View.OnClickListener{

    /**
     * The key ScreenPreviewActivity reads the path list back with.
     */
    public static final String IMAGE_PATH_EXTRA="imagepath";
    private GridView gridView;
    private TextView previewButton;
    private TextView editButton;
    private TextView deleteButton;
    private ImageView backButton;
    /**
     * The same list object is handed to the adapter in setupGrid and refilled in place by
     * loadScreenshots.
     */
    private List<ImageItem> screenshots;
    private ScreenShotAdapter screenShotAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenshots);
        screenshots=new ArrayList<ImageItem>();
        initViews();
        setupGrid();
    }

    private void setupGrid(){
        loadScreenshots();
        screenShotAdapter =new ScreenShotAdapter(this,screenshots);
        gridView.setAdapter(screenShotAdapter);
    }

    private void initViews(){
        gridView=(GridView)findViewById(R.id.gridview);
        backButton=(ImageView)findViewById(R.id.back_btn);
        previewButton=(TextView)findViewById(R.id.preview);
        editButton=(TextView)findViewById(R.id.edit);
        deleteButton=(TextView)findViewById(R.id.del);
        backButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    private void loadScreenshots(){
        // Clearing first stops a reload from duplicating entries. A null or empty path list leaves
        // the grid empty.
        screenshots.clear();
        List<String> list= FileUtils.getFilePaths(FloatWindowService.SCREENSHOT_PATH);
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                ImageItem model=new ImageItem();
                model.setImagePath(list.get(i));
                screenshots.add(model);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.preview:
                previewSelected();
                break;
            case R.id.edit:
                // Edit mode is read from the button label: the "编辑" label means not editing, and
                // clicking turns editing on.
                if(editButton.getText().toString().equals("编辑")){
                    deleteButton.setVisibility(View.VISIBLE);
                    editButton.setText("取消");
                    screenShotAdapter.setEditMode(true);
                    screenShotAdapter.notifyDataSetChanged();
                }
                else {
                    // Leaving edit mode hides delete and clears every selection, so no item stays
                    // marked for a later preview or delete.
                    deleteButton.setVisibility(View.INVISIBLE);
                    editButton.setText("编辑");
                    screenShotAdapter.setEditMode(false);
                    deselectAll();
                    screenShotAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.del:
                // Deletes, then rescans the folder and hands the fresh list to the adapter. A file
                // that failed to delete shows up again.
                deleteSelected();
                loadScreenshots();
                screenShotAdapter.setData(screenshots);
                break;
        }
    }

    private void deselectAll(){
        for(int i = 0; i< screenShotAdapter.getData().size(); i++){
            screenShotAdapter.getData().get(i).setSelected(false);
        }
    }

    /**
     * The return value of File.delete is not checked. Any exception ends the loop and is
     * discarded.
     */
    private void deleteSelected(){
        try {
            for (ImageItem model : screenShotAdapter.getData()) {
                if (model.isSelected()) {
                    new File(model.getImagePath()).delete();
                }
            }
        }
        catch(Exception ex){}
    }

    private void previewSelected(){
        // Collects the selected paths in grid order; for example, selecting the first and third
        // items gives a two-page preview. With none selected, only a toast appears.
        ArrayList<String> sy=new ArrayList<String>();
        boolean noSelect=true;
        for(ImageItem model: screenShotAdapter.getData()){
            if(model.isSelected()){
                sy.add(model.getImagePath());
                noSelect=false;
            }
        }
        if(!noSelect) {
            Intent intent = new Intent(this, ScreenPreviewActivity.class);
            intent.putStringArrayListExtra(IMAGE_PATH_EXTRA, sy);
            startActivity(intent);
        }
        else ToastUtils.show(this,"请选择");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
