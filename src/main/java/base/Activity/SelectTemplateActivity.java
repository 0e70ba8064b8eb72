/*
 * Shows the user's saved watermark templates in a three-column grid and sends the chosen one
 * onward together with the video path from the intent. init sizes square cells from the screen
 * width and starts GetData to load USER templates off the UI thread. It then attaches an adapter
 * that reads the list field, so the background load swaps the list and notifyDataSetChanged on the
 * UI thread redraws the grid. Tapping a cell opens a dialog to use, modify or delete that
 * template, and two buttons create a new watermark or pick a gallery image. videoPath is passed to
 * the next screen in every case.
 */
package base.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import base.BaseActivity;
import base.Utility.Constants;
import base.Utility.ImageUtils;

import com.bumptech.glide.Glide;
import com.tellezo.ralterex.R;
import com.tellezo.ralterex.databinding.ActivitySelectTemplateBinding;
import com.tellezo.ralterex.databinding.OptionDialogBinding;
import com.tellezo.ralterex.databinding.SelectTemplateHolderBinding;

import image.wm.CreateWatermarkActivity;
import image.wm.DatabaseHandler;
import image.wm.model.TemplateInfo;

import java.io.File;
import java.util.ArrayList;

import ralteRex.RalteRexActivity;

public class SelectTemplateActivity extends BaseActivity {

    ActivitySelectTemplateBinding templateBinding;
    /**
     * Rows behind the adapter; replaced as a whole by GetData and shrunk in place by the delete
     * option.
     */
    ArrayList<TemplateInfo> list = new ArrayList<>();
    DatabaseHandler handler;
    /**
     * Overwritten in init by the intent extra, which is null when the extra is missing.
     */
    String videoPath = "";
    private float screenWidth;
    private static final int SELECT_PICTURE_FROM_GALLERY = 907;


    @Override
    public void setBinding() {
        templateBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_template);
    }

    @Override
    public void init() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The integer division happens before the float assignment, so a 1080 px screen gives 360
        // and so does a 1081 px screen.
        screenWidth = metrics.widthPixels / 3;
        Log.i("init", "init: " + metrics.widthPixels);
        Log.i("init", "init: " + screenWidth);
        // Subtracts 12 dp worth of pixels as spacing. If 12 dp converts to 36 px, a 1080 px screen
        // gives 324 px cells, used for both width and height.
        this.screenWidth -= ImageUtils.dpToPx(this, 12);

        handler = DatabaseHandler.getDbHandler(this);
        videoPath = getIntent().getStringExtra("videoPath");
        // Runs asynchronously, so the adapter below is attached with the still-empty list, and the
        // grid fills in when onPostExecute notifies it.
        new GetData().execute();
        templateBinding.createdWmList.setLayoutManager(new GridLayoutManager(this, 3));
        templateBinding.createdWmList.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_template_holder, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof ViewHolder) {
                    ViewHolder vh = (ViewHolder) holder;
                    // Sets the size directly in the root's layout params so each cell is a square
                    // of the computed width.
                    vh.binding.root.getLayoutParams().width = (int) screenWidth;
                    vh.binding.root.getLayoutParams().height = (int) screenWidth;

                    TemplateInfo info = list.get(position);

                    // USER templates are drawn by the dynamic view from the stored TemplateInfo.
                    // Any other type is treated as a bundled image and loaded by file name from
                    // the app's assets under template/.
                    if (info.getTYPE().equals("USER")) {
                        vh.binding.imageWmDynamic.setVisibility(View.VISIBLE);
                        vh.binding.imageWm.setVisibility(View.GONE);
                        vh.binding.imageWmDynamic.setViewParams(SelectTemplateActivity.this, (int) screenWidth, (int) screenWidth, info);
                        vh.binding.imageWmDynamic.startLoadingView();
                        Glide.with(SelectTemplateActivity.this).load(info.getTEMP_PATH()).into(vh.binding.imageWm);
                    } else {
                        vh.binding.imageWm.setVisibility(View.VISIBLE);
                        vh.binding.imageWmDynamic.setVisibility(View.GONE);
                        Glide.with(SelectTemplateActivity.this).load(Uri.parse("file:///android_asset/template/" + info.getTEMP_PATH())).into(vh.binding.imageWm);
                    }
                }
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    @Override
    public void setToolbar() {

        setToolbarTitle(getString(R.string.select_watermark));
        setToolbarBack(true);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Starts a new watermark at a 1:1 ratio with default options.
            case R.id.createWm:
                callActivity("1:1", this, videoPath);
                break;

            case R.id.selectFromGallery:

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), SELECT_PICTURE_FROM_GALLERY);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns null data and is ignored. The result carries no template, so
        // templateId is -1 and the picked image's URI goes as the intent data.
        if (data != null && requestCode == SELECT_PICTURE_FROM_GALLERY) {

            Intent intent = new Intent(SelectTemplateActivity.this, RalteRexActivity.class);
            intent.putExtra("templateId", -1);
            intent.putExtra("videoPath", videoPath);
            intent.setData(data.getData());
            startActivity(intent);

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SelectTemplateHolderBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition returns NO_POSITION while the item is being removed or
                    // before layout settles, so taps at those moments are dropped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        optionDialog(list.get(getAdapterPosition()));
                }
            });
        }

        /**
         * Builds a new dialog on each tap, and each button dismisses it first. Delete is made
         * visible only for USER templates; otherwise its visibility is whatever the layout sets.
         */
        private void optionDialog(final TemplateInfo templateInfo) {

            final Dialog dialog = new Dialog(SelectTemplateActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            OptionDialogBinding optionDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(SelectTemplateActivity.this), R.layout.option_dialog, null, false);
            dialog.setContentView(optionDialogBinding.getRoot());

            if (templateInfo.getTYPE().equals("USER"))
                optionDialogBinding.deleteLayout.setVisibility(View.VISIBLE);

            optionDialogBinding.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();

                    // Uses the template as it is: RalteRexActivity gets its id and the video path.
                    Intent intent = new Intent(SelectTemplateActivity.this, RalteRexActivity.class);
                    intent.putExtra("templateId", templateInfo.getTEMPLATE_ID());
                    intent.putExtra("videoPath", videoPath);
                    startActivity(intent);
                }
            });

            optionDialogBinding.modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    callModifyActivity(SelectTemplateActivity.this, videoPath, templateInfo.getTEMPLATE_ID());
                }
            });

            optionDialogBinding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();

                    // Removes the row from the database, then from the in-memory list
                    // (list.remove(Object) matches with equals). notifyDataSetChanged then redraws
                    // the whole grid rather than animating a single removal.
                    handler.deleteTemplateInfo(templateInfo.getTEMPLATE_ID());
                    list.remove(templateInfo);

                    templateBinding.createdWmList.getAdapter().notifyDataSetChanged();
                }
            });

            optionDialogBinding.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    /**
     * Opens the editor for a new watermark: loadUserFrame is true, profile and hex get the literal
     * "no", and _Type is watermark.
     */
    private void callActivity(String ratio, Context context, String videoPath) {

        Intent intent = new Intent(context, CreateWatermarkActivity.class);
        intent.putExtra("ratio", ratio);
        intent.putExtra("profile", "no");
        intent.putExtra("hex", "no");
        intent.putExtra("loadUserFrame", true);
        intent.putExtra("_Type", "watermark");
        intent.putExtra("videoPath", videoPath);

        context.startActivity(intent);
    }

    /**
     * Opens the same editor on an existing template: the id selects it, loadUserFrame is false,
     * and Temp_Type is set with its own name as its value.
     */
    private void callModifyActivity(Context context, String videoPath, int templateId) {
        Intent intent = new Intent(context, CreateWatermarkActivity.class);
        intent.putExtra("templateId", templateId);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("Temp_Type", "Temp_Type");
        intent.putExtra("videoPath", videoPath);

        context.startActivity(intent);

    }


    /**
     * doInBackground runs the database query on a worker thread and only assigns the field.
     * onPreExecute and onPostExecute run on the UI thread, so the adapter is notified only after
     * the new list is in place.
     */
    private class GetData extends AsyncTask {

        ProgressDialog ringProgressDialog;
        File myDir = Constants.getSaveFileLocation("CreatedLogo");

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable, indeterminate dialog blocks interaction until loading finishes.
            ringProgressDialog = new ProgressDialog(SelectTemplateActivity.this);
            ringProgressDialog.setMessage(getResources().getString(R.string.plzwait));
            ringProgressDialog.setCancelable(false);
            ringProgressDialog.setIndeterminate(true);
            ringProgressDialog.show();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            templateBinding.createdWmList.getAdapter().notifyDataSetChanged();
            ringProgressDialog.dismiss();

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Reads only templates of type USER; their order comes from getTemplateListDes.
            list = handler.getTemplateListDes("USER");
            return null;
        }
    }

}
