/*
 * A form for submitting or resubmitting a company's details, its contact person, job title and two
 * uploaded images. loadData asks the presenter for any existing company record and for the job
 * choices. onCompanySuccess either fills the form and shows the review status or, on any other
 * message, posts PostCompanyAddEvent and closes the screen. Tapping an image tags that view and
 * opens the picker; the ListImageItemEvent that follows is routed by that tag, shown as a preview
 * and uploaded, and the returned URL is stored for submit. submit checks each field in order,
 * stops at the first empty one with a toast, and otherwise sends addCompany.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.event.PostCompanyAddEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostCompanyInfo;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.presenter.PostAddPresenter;
import com.im.zhsy.presenter.view.PostAddView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.SelectNormalDialog;
import com.im.zhsy.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostCompanyAddFragment extends NewBaseFragment<PostAddPresenter> implements PostAddView{
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.iv_license)
    SimpleDraweeView iv_license;
    @BindView(R.id.iv_card)
    SimpleDraweeView iv_card;
    /**
     * Null until onConditionSuccess runs, which is why tapping the job field does nothing before
     * then.
     */
    PostConditionInfo postConditionInfo;
    /**
     * The existing company record, if one was found; its id goes into the submit request, and when
     * it is null the id is left unset.
     */
    private PostCompanyInfo data;
    /**
     * URL of the uploaded licence image, either prefilled from the existing record or set by a
     * successful upload; submit refuses to send while it is empty.
     */
    private String license_pic;
    private String card_pic;
    @Override
    protected PostAddPresenter createPresenter() {
        return new PostAddPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_company_add;
    }

    @Override
    protected void initView(View view) {
        // Prefills the phone from the logged-in user; onCompanySuccess may overwrite it with the
        // company's own number.
        et_tel.setText(AppInfo.getInstance().getUserInfo().getMobile());
    }

    @Override
    protected void loadData() {
        BaseRequest request=new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        mPresenter.getCompanyInfo(request);
        // Both requests share one request object and go out together; nothing here fixes which
        // callback arrives first.
        mPresenter.getCondition(request);
    }


    @OnClick({R.id.tv_submit,R.id.tv_back,R.id.iv_license,R.id.iv_card,R.id.tv_job})
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tv_submit){
            submit();
        }else if(view.getId()==R.id.tv_back){
            getActivity().finish();
        }else if(view.getId()==R.id.iv_license){
            // The tag records which slot the next ListImageItemEvent belongs to.
            iv_license.setTag("iv_license");
            ImagePicker.picker().showCamera(true).enableMultiMode(1).buildPickIntent(getActivity());
        }else if(view.getId()==R.id.iv_card){
            iv_card.setTag("iv_card");
            ImagePicker.picker().showCamera(true).enableMultiMode(1).buildPickIntent(getActivity());
        }else if(view.getId()==R.id.tv_job&&postConditionInfo!=null){
            // Taps are ignored until onConditionSuccess has stored postConditionInfo.
            String[] s = postConditionInfo.getCompany_job().toArray(new String[postConditionInfo.getCompany_job().size()]);
            new SelectNormalDialog(getContext(), SexEvent.公司_职务, s, R.style.dialog_center).show();
        }
    }
public void submit(){
    BaseRequest request=new BaseRequest();
    request.setUid(AppInfo.getInstance().getUserInfo().getUid());
    if(data!=null)
    request.setId(data.getId());
    // Checks run in form order and return at the first empty field. For example, with the company
    // name filled and the address blank, only the address toast appears and nothing is sent.
    if(StringUtils.isEmpty(et_company.getText().toString())){
        BaseTools.showToast("公司名字不能为空");
        return;
    }
    if(StringUtils.isEmpty(et_address.getText().toString())){
        BaseTools.showToast("公司地址不能为空");
        return;
    }
    if(StringUtils.isEmpty(et_tel.getText().toString())){
        BaseTools.showToast("公司联系电话不能为空");
        return;
    }

    if(StringUtils.isEmpty(et_name.getText().toString())){
        BaseTools.showToast("请填写联系人真实姓名");
        return;
    }

    if(StringUtils.isEmpty(tv_job.getText().toString())){
        BaseTools.showToast("请填写您的真实职务");
        return;
    }
    // These checks use the stored upload URLs, not the previews, so an image shown on screen whose
    // upload failed does not count.
    if(StringUtils.isEmpty(license_pic)){
        BaseTools.showToast("请上传营业执照图片");
        return;
    }
    if(StringUtils.isEmpty(card_pic)){
        BaseTools.showToast("请上传身份证照片");
        return;
    }
    request.setName(et_company.getText().toString());
    request.setAddress(et_address.getText().toString());
    request.setTel(et_tel.getText().toString());
    request.setLicense_pic(license_pic);
    request.setCard_pic(card_pic);
    request.setUsername(et_name.getText().toString());
    request.setJob(tv_job.getText().toString());
    mPresenter.addCompany(request);
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent event) {
        // The tag is cleared before uploading so a later event cannot be routed to this slot
        // again; only the first picked path is used.
        if(iv_license.getTag()!=null&&iv_license.getTag().equals("iv_license")){
            iv_license.setTag(null);
            uploadImage(event.getList().get(0).path,0);
            // The preview comes from the local file at once, whatever the upload's outcome.
            iv_license.setImageURI(Uri.parse("file://" + event.getList().get(0).path));
        }else if(iv_card.getTag()!=null&&iv_card.getTag().equals("iv_card")){
            iv_card.setTag(null);
            uploadImage(event.getList().get(0).path,1);
            iv_card.setImageURI(Uri.parse("file://" + event.getList().get(0).path));
        }

     }

    /**
     * A type of 0 stores the result as the licence URL; any other value stores it as the ID card
     * URL.
     */
    public void uploadImage(String path, final int type) {//上传图片
        showDialog("图片上传中");
        BaseRequest request=new BaseRequest();
        Map<String, File> map = new HashMap<String, File>();
        // Builds a five-digit prefix: Math.random() is in [0,1), so times 9 plus 1 lies in [1,10),
        // and times 10000 cast to int gives 10000 to 99999. For example, 0.5 gives 5.5 × 10000 =
        // 55000 and the name "55000android.jpg".
        String s = String.valueOf((int) ((Math.random() * 9 + 1) * 10000));
        String fileName = s + "android" + ".jpg";
        // Strips any file scheme so File receives a plain path.
        File file = new File(path.replace("file://", ""));
        map.put(fileName, file);
        HttpSender.getInstance(getContext()).postFile("https://app.site.example/index.php?s=/Api/Public/uploadfile", ApiUploadInfo.class, request,map, new CMJsonCallback<ApiUploadInfo>() {

            @Override
            public void onSuccess(ApiUploadInfo data) {
                dismissDialog();
               // Only code 200 counts as success, and the URL is taken from the first thumb entry.
               if(data.getCode()==200){
                   if(type==0){
                       license_pic=data.getData().getThumb().get(0).getUrl();
                   }else{
                       card_pic=data.getData().getThumb().get(0).getUrl();
                   }
               }else{
                   BaseTools.showToast("上传失败,请重新上传");
               }
            }

            @Override
            public void onError(String url) {
                dismissDialog();
                BaseTools.showToast("上传失败,请重新上传");
            }

        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
        // Ignores other selections carried by SexEvent and accepts only the company job choice.
        if (event.getType() == SexEvent.公司_职务) {
            tv_job.setText(event.getData());
        }
    }
    @Override
    public void onAddSuccess(ApiBaseInfo data, String msg) {
        BaseTools.showToast(data.getRetinfo());
        getActivity().finish();
    }

    @Override
    public void onConditionSuccess(PostConditionInfo data, String msg) {
        postConditionInfo=data;
    }

    @Override
    public void onJobSuccess(PostJobInfo data, String msg) {

    }

    @Override
    public void onCompanySuccess(PostCompanyInfo data, String msg) {
        // The message text alone decides the branch. An exact match fills the form; status 0, 1
        // and 2 each show their own notice, and any other status leaves tv_status visible with its
        // layout text.
        if(msg.equals("查找公司成功")){
            this.data=data;
            et_company.setText(data.getName());
            et_address.setText(data.getAddress());
            et_tel.setText(data.getTel());
            license_pic=data.getLicense_pic();
            card_pic=data.getCard_pic();
            // For an existing record, the previews load from the stored remote URLs instead of
            // local files.
            iv_license.setImageURI(Uri.parse(data.getLicense_pic()));
            iv_card.setImageURI(Uri.parse(data.getCard_pic()));
            et_name.setText(data.getUsername());
            tv_job.setText(data.getJob());
            tv_status.setVisibility(View.VISIBLE);
            if(data.getStatus()==0){
                tv_status.setText("你的企业信息还没有什么通过，请耐心等待");
            }else if(data.getStatus()==1){
                tv_status.setText("你的企业信息已审核通过，再次提交将重新审核！");
            }else if(data.getStatus()==2){
                tv_status.setText("你的企业信息审核被驳回，请重新填写再次提交！");
            }
        }else{
            // Any other message announces the result with PostCompanyAddEvent and closes the
            // screen.
            EventBus.getDefault().post(new PostCompanyAddEvent());
            getActivity().finish();
        }
    }

    @Override
    public void onPostSuccess(PostInfo data, String msg) {

    }

    @Override
    public void onCompanyListSuccess(List<PostCompanyInfo> data, String msg) {

    }

    @Override
    public void onJobSearchListSuccess(List<PostJobInfo> data, String msg) {

    }

    @Override
    public void onError() {

    }
}
