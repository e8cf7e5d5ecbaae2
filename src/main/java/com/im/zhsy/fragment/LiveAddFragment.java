/*
 * Form for posting text plus either up to nine pictures or one recorded video to a live room
 * identified by the "liveid" argument. Picked images arrive through EventBus events and go into
 * list, which the grid adapter shares, while a single mp4 pick is kept as the video instead. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy, so events arrive only
 * between those calls. On submit, commit uploads the video if one is set and otherwise the images,
 * and it closes the screen when the server answers with code 200.
 */
package com.im.zhsy.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.ImageSelectListAdapter;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.event.DeleteImageItemEvent;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveAddFragment extends NewBaseFragment {

    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter; uploads are sent directly through HttpSender in commit.
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_live_add;
    }

    @Override
    protected void loadData(){

    }

    private ImageSelectListAdapter imageAdapter;

    private EditText et_content;

    private TextView tv_title;
    private TextView tv_back;
    private TextView tv_submit;
    private RelativeLayout title_layout;
    private ImageView iv_photo;
    private ImageView iv_vedio;
    private RelativeLayout rl_vedio;
    private ImageView iv_delete;
    private SimpleDraweeView iv_logo;
    private RecyclerView recyclerview;
    @Override
    protected void initView(View rootView) {
        title_layout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
        rl_vedio =(RelativeLayout)rootView.findViewById(R.id.rl_vedio);
        iv_delete =(ImageView)rootView.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        iv_logo =(SimpleDraweeView)rootView.findViewById(R.id.iv_logo);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_title.setText("添加直播间");
        iv_photo =(ImageView)rootView.findViewById(R.id.iv_photo);
        iv_photo.setOnClickListener(this);
        iv_vedio =(ImageView)rootView.findViewById(R.id.iv_vedio);
        iv_vedio.setOnClickListener(this);
        tv_back =(TextView)rootView.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        tv_submit =(TextView)rootView.findViewById(R.id.tv_submit);
        tv_submit.setVisibility(View.VISIBLE);
        tv_submit.setOnClickListener(this);
        et_content =(EditText)rootView.findViewById(R.id.et_content);
        recyclerview =(RecyclerView)rootView.findViewById(R.id.recyclerview);
        // Selected images are shown three per row.
        GridLayoutManager layoutManager =new GridLayoutManager(getActivity(),3);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter is given the same list that the event handlers replace and shrink, so
        // notifyDataSetChanged is enough to refresh the grid.
        imageAdapter =new ImageSelectListAdapter(list,false,0,getActivity());
        recyclerview.setAdapter(imageAdapter);
    }

    private int RESULT_LOAD_IMAGE =10;
    List<ImageItem> list =new ArrayList<>() ;

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_back:
                 getActivity().finish();
                 break;
            case R.id.tv_submit:
                 commit();
                 break;
            case R.id.iv_photo:
                // Opens the picker with the current selection, a camera entry and a limit of nine
                // images; the result comes back as a ListImageItemEvent.
                ImagePicker.picker()
                    .showCamera(true)
                    .setSelectImageList(list)
                    .isImage(true)
                    .enableMultiMode(9)
                    .buildPickIntent(getActivity());
                break;
            case R.id.iv_delete:
                // Removing the video makes the next commit upload the image list instead.
                vedioImageItem =null;
                rl_vedio.setVisibility(View.GONE);
                break;
            case R.id.iv_vedio:
               // The recorder opens only when the camera, storage and audio permissions are all
               // granted.
               if( ContextCompat.checkSelfPermission(getContext(),Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED &&
                       ContextCompat.checkSelfPermission(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)
                               == PackageManager.PERMISSION_GRANTED &&  ContextCompat.checkSelfPermission(getContext(),Manifest.permission.RECORD_AUDIO)== PackageManager.PERMISSION_GRANTED){
                   SharedFragmentActivity.startFragmentActivity(getContext(),TakePhotoFragment.class,null);
                }else {
                   // When any of them is missing, this tap only asks for permissions with request
                   // code 123, and the user has to tap again to open the recorder.
                   String [] permissions =new String[]{Manifest.permission.CAMERA,
                           Manifest.permission.WRITE_EXTERNAL_STORAGE,
                           Manifest.permission.RECORD_AUDIO,
                           Manifest.permission.READ_LOGS,
                   };
                  ActivityCompat.requestPermissions(getActivity(), permissions, 123);
               }


                break;
        }
    }


    private ImageItem vedioImageItem;

    private File fileImage;

    public void commit(){
        // Stops before building a request when the text is empty, so no dialog appears and nothing
        // is uploaded.
        if(StringUtils.isEmpty(et_content.getText().toString())){
            BaseTools.showToast("请输入内容");
            return;
        }
        BaseRequest request =new BaseRequest();
        // Reads the user ID and session ID from the current user info, so the form expects a
        // logged-in user.
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContent(et_content.getText().toString());
        request.setLiveid(getArguments().getString("liveid"));
        Map<String,File> map =new HashMap<>();
        for(int i =0;i<list.size();i++){
            if( !list.get(i).path.startsWith("res://")){
                File file = new File(list.get(i).path.replace("file://",""));
                // 每张图片用随机文件名作为键，已用过的名字重新取
                String key;
                do {
                    // Math.random() is below 1, so (random*9+1)*10000 lies from 10000 up to just
                    // under 100000 and the cast gives a five-digit number; 0.5 gives 55000 and the
                    // key "55000android.jpg".
                    key = ((int)((Math.random()*9 +1)*10000))+"android.jpg";
                } while (map.containsKey(key));
                map.put(key,new File(list.get(i).path.replace("file://","")));
            }
        }
        // When a video is set, only the video file is sent and the image list is ignored, even if
        // it is not empty.
        if(vedioImageItem!=null){
            File file =new File(vedioImageItem.path);
            showDialog("添加中");
            HttpSender.getInstance(getActivity()).postVedio("https://api.example/index.php?s=/Api/Liveplay/setLiveContent/",
                    ApiBaseInfo.class, request,file, new CMJsonCallback<ApiBaseInfo>() {
                        @Override
                        public void onSuccess(ApiBaseInfo data) {
                            dismissDialog();
                            // Code 200 means the content was added and the screen closes; any
                            // other code shows the server's retinfo message and keeps the form
                            // open.
                            if(data.getCode()==200){
                                BaseTools.showToast("添加成功");
                                getActivity().finish();
                            }else{
                                BaseTools.showToast(data.getRetinfo());
                            }

                        }
                        @Override
                        public void onError(String errMsg) {
                            // The dialog is dismissed on both outcomes, so a failure leaves the
                            // user on the form with an error toast.
                            dismissDialog();
                            BaseTools.showToast(errMsg);
                        }

                    });
        }else {
            showDialog("添加中");
            HttpSender.getInstance(getActivity()).postFile("https://api.example/index.php?s=/Api/Liveplay/setLiveContent/",
                    ApiBaseInfo.class, request, map, new CMJsonCallback<ApiBaseInfo>() {
                        @Override
                        public void onSuccess(ApiBaseInfo data) {
                            dismissDialog();
                            if(data.getCode()==200){
                                BaseTools.showToast("添加成功");
                                getActivity().finish();
                            }else{
                                BaseTools.showToast(data.getRetinfo());
                            }
                        }
                        @Override
                        public void onError(String errMsg) {
                            dismissDialog();
                            BaseTools.showToast(errMsg);
                        }

                    });
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; both image events are delivered on the main
        // thread while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent event){
        // A pick of exactly one item with mime type video/mp4 becomes the video and leaves the
        // image list untouched; any other pick replaces the whole image list.
        if(event.getList().size() ==1 && event.getList().get(0).mimeType.equals("video/mp4")){
              vedioImageItem =event.getList().get(0);
              setVideoData(vedioImageItem);
        }else{
            list.clear();
            list.addAll(event.getList());
             imageAdapter.notifyDataSetChanged();
        }
    }

    public void setVideoData(ImageItem imageItem){
          rl_vedio.setVisibility(View.VISIBLE);
          iv_logo.setImageURI(Uri.parse("file://"+ imageItem.path));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteImageItemEvent event){
        // Removes the item from the shared list by equality; if it is not there nothing changes,
        // and the grid is redrawn either way.
        list.remove(event.getItem());
        imageAdapter.notifyDataSetChanged();
    }

}
