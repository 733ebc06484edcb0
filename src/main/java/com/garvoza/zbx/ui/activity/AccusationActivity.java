/*
 * Screen for reporting a user. The user picks a reason from an action sheet, chooses a photo from
 * the gallery, and writes a description. The photo is resolved through MediaStore, shrunk, saved,
 * and previewed; its saved path gates submission. Submitting starts an image upload. submitReport
 * then sends the reported user's id, the image address, the chosen type and the description
 * through AccusationTask.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.ReportEnum;
import com.garvoza.zbx.net.task.AccusationTask;
import com.garvoza.zbx.net.task.ImageUploadTask;
import com.garvoza.zbx.util.FileUtils;
import com.garvoza.zbx.util.PhotoUtils;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.widget.dialog.ActionSheetDialog;

public class AccusationActivity extends BaseActivity implements View.OnClickListener {
    TextView reasonText;
    /**
     * The report type defaults to SEX until a reason is chosen in the action sheet.
     */
    int reportType = ReportEnum.SEX.type;
    private TextView titleText;
    private TextView backText;
    private ImageView photoView;
    private EditText descriptionInput;
    private Button submitButton;
    /**
     * Path of the compressed copy of the chosen photo; it stays null until a gallery pick
     * succeeds, which blocks submission.
     */
    private String photoPath;

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title_name);
        backText = (TextView) findViewById(R.id.back);
        photoView = (ImageView) findViewById(R.id.iv_photo);
        reasonText = (TextView) findViewById(R.id.tv_reason);
        descriptionInput = (EditText) findViewById(R.id.et_description);
        submitButton = (Button) findViewById(R.id.btn_submit);

        titleText.setText("");
        backText.setVisibility(View.VISIBLE);
        backText.setOnClickListener(this);
        photoView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        reasonText.setOnClickListener(this);
    }

    /**
     * Offers five reasons in the order sex, abuse, cheat, spam, other; each listener is built with
     * this activity so it can update the report.
     */
    public void showReportTypeDialog() {
        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem(ReportEnum.SEX.tip, ActionSheetDialog.SheetItemColor.BLACK, new
                        AccusationSexSelectListener(this))
                .addSheetItem(ReportEnum.ABUSE.tip, ActionSheetDialog.SheetItemColor.BLACK, new
                        AccusationAbuseListener(this))
                .addSheetItem(ReportEnum.CHEAT.tip, ActionSheetDialog.SheetItemColor.BLACK, new
                        AccusationCheatListener(this))
                .addSheetItem(ReportEnum.SPAM.tip, ActionSheetDialog.SheetItemColor.BLACK, new
                        AccusationSpamReportListener(this))
                .addSheetItem(ReportEnum.OTHER.tip, ActionSheetDialog.SheetItemColor.BLACK, new
                        AccusationOtherReportListener(this))
                .show();
    }

    /**
     * 上传举报
     *
     * @param imageUrl
     */
    public void submitReport(String imageUrl) {
        // The reported user's id comes from the "Tuid" extra and is 0 if the extra is missing.
        new AccusationTask(this).accuse(getIntent().getLongExtra("Tuid", 0), imageUrl, reportType,
                descriptionInput.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 0:
                // Requires a successful result that carries an image URI; a cancelled pick leaves
                // the previous photo in place.
                if (data != null && resultCode == RESULT_OK && data.getData() != null) {
                    if (!FileUtils.isSdcardExist()) {
                        showCustomToast("SD卡不可用,请检查");
                    } else {
                        // managedQuery leaves the cursor's lifecycle to the activity, so it is not
                        // closed here.
                        Cursor cursor = managedQuery(data.getData(), new String[]{MediaStore
                                .Images.Media.DATA}, null, null,
                                null);
                        if (cursor != null) {
                            int column_Index = cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            // Checking the count and moving to the first row makes sure a row
                            // exists before the path column is read.
                            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                                String path = cursor.getString(column_Index);
                                Bitmap orignialPhoto = PhotoUtils.getSmallBitmap(path);
                                // The preview shows the small bitmap, while photoPath points to
                                // the compressed copy that will be uploaded.
                                photoPath = PhotoUtils.compressAndSave(orignialPhoto);
                                photoView.setImageBitmap(orignialPhoto);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_photo:
                PhotoUtils.selectPhoto(this);
                break;
            case R.id.tv_reason:
                showReportTypeDialog();
                break;
            case R.id.btn_submit:
                // The photo is checked before the description, so only the first missing item is
                // reported.
                if (StringUtil.isBlank(photoPath)) {
                    Toast.makeText(mBaseContext, "",
                            Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isBlank(descriptionInput.getText().toString())) {
                    Toast.makeText(mBaseContext, "", Toast.LENGTH_SHORT).show();
                } else {
                    // Submission starts with the upload; the report is sent later with the
                    // uploaded image's address through submitReport.
                    new ImageUploadTask(this)
                            .requestUploadToken(photoPath);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accusation);
        initViews();
    }
}
