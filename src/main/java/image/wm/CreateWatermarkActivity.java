package image.wm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import base.BaseActivity;
import base.Utility.Constants;

import com.tellezo.ralterex.R;

import image.wm.listener.OnGetImageOnTouch;
import image.wm.model.TemplateInfo;
import image.wm.sticker_fragment.FragmentTexture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ralteRex.RalteRexActivity;
import ralteRex.ViewTemplateCanvasFinal;

/**
 * Creates a watermark (loadUserFrame true) or modifies the template with templateId: its text is
 * typed in a field and its texture picked in FragmentTexture's grid. Save stores it as a USER
 * template with its PNG and opens RalteRexActivity on videoPath with it.
 */
public class CreateWatermarkActivity extends BaseActivity implements OnGetImageOnTouch {

    private static final int BITMAP_SIZE = 600;

    ImageView watermarkPreview;
    EditText edWatermarkText;
    TemplateInfo templateInfo;
    DatabaseHandler handler;
    boolean loadUserFrame;
    String videoPath;

    @Override
    public void setBinding() {
        setContentView(R.layout.activity_create_watermark);
    }

    @Override
    public void init() {
        watermarkPreview = findViewById(R.id.watermarkPreview);
        edWatermarkText = findViewById(R.id.edWatermarkText);
        handler = DatabaseHandler.getDbHandler(this);
        videoPath = getIntent().getStringExtra("videoPath");
        loadUserFrame = getIntent().getBooleanExtra("loadUserFrame", true);

        if (loadUserFrame) {
            templateInfo = new TemplateInfo();
            templateInfo.setTYPE("USER");
            templateInfo.setRATIO(getIntent().getStringExtra("ratio"));
        } else {
            templateInfo = handler.getTemplateInfo(getIntent().getIntExtra("templateId", -1));
            edWatermarkText.setText(templateInfo.getTEXT());
        }
        drawPreview();

        // Added after the text is set, so loading a template doesn't count as typing.
        edWatermarkText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                templateInfo.setTEXT(s.toString());
                drawPreview();
            }
        });

        getSupportFragmentManager().beginTransaction().add(R.id.textureContainer, new FragmentTexture()).commit();
    }

    @Override
    public void setToolbar() {
        setToolbarTitle(getString(R.string.create_watermark));
        setToolbarBack(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSave) {
            saveTemplate();
        }
    }

    /**
     * A texture picked in FragmentTexture's grid arrives as its drawable; the template keeps its
     * index in Constants.Imageid1.
     */
    @Override
    public void ongetPosition(int position, String type, String name, Bitmap bitmap, Bitmap maskBitmap,
                              String path, int color, String extra, String hide, boolean fromBilling) {
        if ("Texture".equals(type)) {
            for (int i = 0; i < Constants.Imageid1.length; i++) {
                if (Constants.Imageid1[i] == position) {
                    templateInfo.setTEXTURE(i);
                }
            }
            drawPreview();
        }
    }

    private Bitmap drawTemplate() {
        return new ViewTemplateCanvasFinal(this, BITMAP_SIZE, BITMAP_SIZE, BITMAP_SIZE, BITMAP_SIZE, null, false,
                DisplayMetrics.DENSITY_DEFAULT).getTemplateBitmap(templateInfo.getTEMPLATE_ID(), templateInfo);
    }

    private void drawPreview() {
        watermarkPreview.setImageBitmap(drawTemplate());
    }

    /**
     * Writes the PNG (a new file for a new watermark, the same file when modifying), stores the
     * template, and opens the video editor with it.
     */
    private void saveTemplate() {
        if (templateInfo.getTEMP_PATH() == null) {
            File file = new File(Constants.getSaveFileLocation("CreatedLogo"), "logo_" + System.currentTimeMillis() + ".png");
            templateInfo.setTEMP_PATH(file.getPath());
        }
        try (FileOutputStream out = new FileOutputStream(templateInfo.getTEMP_PATH())) {
            drawTemplate().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        if (loadUserFrame) {
            templateInfo.setTEMPLATE_ID(handler.insertTemplateInfo(templateInfo));
        } else {
            handler.updateTemplateInfo(templateInfo);
        }

        Intent intent = new Intent(this, RalteRexActivity.class);
        intent.putExtra("templateId", templateInfo.getTEMPLATE_ID());
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
        finish();
    }
}
