/*
 * Fills five fixed thumbnail-and-title slots with the related items of an ApiPhotoInfo passed in
 * the fragment arguments, and opens PhotoFragment for an item when its thumbnail is tapped.
 * initView does all the work in one pass: it reads the arguments, finds the ten views, gives every
 * thumbnail this fragment's empty onClick as a default, then picks a branch by list size. Each
 * branch sets visibility, image, title and a per-item listener for the slots it uses. The per-item
 * listener replaces the default, so only filled slots react to taps. No presenter is created and
 * loadData does nothing, so nothing is fetched after the view is built.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.model.ApiPhotoInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;

/**
 * Passing this to setOnClickListener requires the fragment to be a View.OnClickListener, which the
 * overridden onClick at the end of the class satisfies.
 */
public class PhotoRelateFragment extends NewBaseFragment {
    /**
     * Image slots numbered one to five; which of them get an item depends on the list size, so the
     * mapping from item index to slot is not fixed (a single item lands in slot three, not slot
     * one).
     */
    private SimpleDraweeView iv_one, iv_two, iv_five, iv_three, iv_four;
    /**
     * Title for each image slot, shown or hidden together with the image of the same number.
     */
    private TextView tv_one, tv_two, tv_three, tv_four, tv_five;
    /**
     * Held as a field so the click listeners can reach it; they index into the related list at
     * click time, not at bind time, so the list must keep at least as many items as were bound.
     */
    private ApiPhotoInfo data;

    @Override
    protected int getContentResId() {
        // This layout must define iv_one to iv_five and tv_one to tv_five, since initView looks up
        // all ten by id.
        return R.layout.fragment_photo_relate;
    }

    @Override
    protected void initView(View view) {
        // The fragment must be created with a Bundle holding a serializable ApiPhotoInfo under
        // "data"; without arguments getArguments returns null and this line throws, and the
        // related list must be non-null because every branch calls size on it.
        data = (ApiPhotoInfo) getArguments().getSerializable("data");
        iv_one = view.findViewById(R.id.iv_one);
        iv_two = view.findViewById(R.id.iv_two);
        iv_five = view.findViewById(R.id.iv_five);
        iv_three = view.findViewById(R.id.iv_three);
        iv_four = view.findViewById(R.id.iv_four);
        tv_one = view.findViewById(R.id.tv_one);
        tv_two = view.findViewById(R.id.tv_two);
        tv_three = view.findViewById(R.id.tv_three);
        tv_four = view.findViewById(R.id.tv_four);
        tv_five = view.findViewById(R.id.tv_five);
        // Every thumbnail first gets this fragment's onClick, which does nothing; a branch below
        // replaces it with an item listener only for slots it fills, so hidden or unfilled slots
        // stay inert when tapped.
        iv_one.setOnClickListener(this);
        iv_two.setOnClickListener(this);
        iv_three.setOnClickListener(this);
        iv_four.setOnClickListener(this);
        iv_five.setOnClickListener(this);
        // The slots shown depend only on the list size. A size of 0 matches no branch, so every
        // view keeps its layout defaults and no thumbnail, title or item listener is set. More
        // than 5 items show the first five.
        if (data.getRelatedlist().size() == 1) {
            // One item: only slot three is shown and takes item 0; the other four slots use GONE,
            // so they take no layout space at all.
            iv_one.setVisibility(View.GONE);
            tv_one.setVisibility(View.GONE);
            iv_two.setVisibility(View.GONE);
            tv_two.setVisibility(View.GONE);
            iv_three.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            iv_four.setVisibility(View.GONE);
            tv_four.setVisibility(View.GONE);
            iv_five.setVisibility(View.GONE);
            tv_five.setVisibility(View.GONE);
            // The thumbnail string is parsed into a Uri and handed to the Fresco drawee view,
            // which loads and shows the image itself.
            iv_three.setImageURI(Uri.parse(data.getRelatedlist().get(0).getThumb()));
            tv_three.setText(data.getRelatedlist().get(0).getTitle());
            // Tapping opens PhotoFragment inside SharedFragmentActivity with the item's id and
            // type as strings, the same bundle shape every slot listener in this method builds.
            iv_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Appending an empty string turns contentid into text whatever its type; if
                    // the getter returns null, the text "null" is sent instead of failing here.
                    bundle.putString("id", data.getRelatedlist().get(0).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(0).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
        } else if (data.getRelatedlist().size() == 2) {
            // Two items: slots one and two take items 0 and 1 in order, and slots three to five
            // are hidden.
            iv_one.setVisibility(View.VISIBLE);
            tv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            iv_three.setVisibility(View.GONE);
            tv_three.setVisibility(View.GONE);
            iv_four.setVisibility(View.GONE);
            tv_four.setVisibility(View.GONE);
            iv_five.setVisibility(View.GONE);
            tv_five.setVisibility(View.GONE);
            iv_one.setImageURI(Uri.parse(data.getRelatedlist().get(0).getThumb()));
            tv_one.setText(data.getRelatedlist().get(0).getTitle());
            iv_two.setImageURI(Uri.parse(data.getRelatedlist().get(1).getThumb()));
            tv_two.setText(data.getRelatedlist().get(1).getTitle());
            // Each listener hard-codes its item index, so slot one opens item 0 and slot two item
            // 1; if a slot's image index is changed without changing its listener index, the tap
            // opens a different item than the one shown.
            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(0).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(0).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
            iv_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(1).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(1).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
        } else if (data.getRelatedlist().size() == 3) {
            // Three items fill slots one, two and three in order; slots four and five are hidden.
            iv_one.setVisibility(View.VISIBLE);
            tv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            iv_three.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            iv_four.setVisibility(View.GONE);
            tv_four.setVisibility(View.GONE);
            iv_five.setVisibility(View.GONE);
            tv_five.setVisibility(View.GONE);
            iv_one.setImageURI(Uri.parse(data.getRelatedlist().get(0).getThumb()));
            tv_one.setText(data.getRelatedlist().get(0).getTitle());
            iv_two.setImageURI(Uri.parse(data.getRelatedlist().get(1).getThumb()));
            tv_two.setText(data.getRelatedlist().get(1).getTitle());
            iv_three.setImageURI(Uri.parse(data.getRelatedlist().get(2).getThumb()));
            tv_three.setText(data.getRelatedlist().get(2).getTitle());
            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(0).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(0).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
            iv_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(1).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(1).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
            iv_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(2).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(2).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
        } else if (data.getRelatedlist().size() == 4) {
            // Four items skip slot three: items 0 and 1 go to slots one and two, items 2 and 3 to
            // slots four and five. For example, a list [A, B, C, D] shows C in slot four and D in
            // slot five, with nothing in slot three.
            iv_one.setVisibility(View.VISIBLE);
            tv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            // Slot three is hidden in this branch and keeps the no-op default listener set
            // earlier.
            iv_three.setVisibility(View.GONE);
            tv_three.setVisibility(View.GONE);
            iv_four.setVisibility(View.VISIBLE);
            tv_four.setVisibility(View.VISIBLE);
            iv_five.setVisibility(View.VISIBLE);
            tv_five.setVisibility(View.VISIBLE);
            iv_one.setImageURI(Uri.parse(data.getRelatedlist().get(0).getThumb()));
            tv_one.setText(data.getRelatedlist().get(0).getTitle());
            iv_two.setImageURI(Uri.parse(data.getRelatedlist().get(1).getThumb()));
            tv_two.setText(data.getRelatedlist().get(1).getTitle());
            // Index 2 goes to slot four because slot three is unused here; the slot four listener
            // below must use the same index.
            iv_four.setImageURI(Uri.parse(data.getRelatedlist().get(2).getThumb()));
            tv_four.setText(data.getRelatedlist().get(2).getTitle());
            iv_five.setImageURI(Uri.parse(data.getRelatedlist().get(3).getThumb()));
            tv_five.setText(data.getRelatedlist().get(3).getTitle());
            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(0).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(0).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
            iv_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(1).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(1).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
            // Reads index 2 to match the thumbnail bound to slot four above, not index 3.
            iv_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(2).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(2).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
            iv_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(3).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(3).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
        } else if (data.getRelatedlist().size() >= 5) {
            // The first five items fill every slot, and item index i maps to the slot of position i + 1.
            iv_one.setVisibility(View.VISIBLE);
            // Every slot is set to VISIBLE explicitly rather than relying on layout defaults, so
            // this branch shows all five whatever the XML says.
            tv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            iv_three.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            iv_four.setVisibility(View.VISIBLE);
            tv_four.setVisibility(View.VISIBLE);
            iv_five.setVisibility(View.VISIBLE);
            tv_five.setVisibility(View.VISIBLE);
            iv_one.setImageURI(Uri.parse(data.getRelatedlist().get(0).getThumb()));
            tv_one.setText(data.getRelatedlist().get(0).getTitle());
            iv_two.setImageURI(Uri.parse(data.getRelatedlist().get(1).getThumb()));
            tv_two.setText(data.getRelatedlist().get(1).getTitle());
            iv_three.setImageURI(Uri.parse(data.getRelatedlist().get(2).getThumb()));
            tv_three.setText(data.getRelatedlist().get(2).getTitle());
            iv_four.setImageURI(Uri.parse(data.getRelatedlist().get(3).getThumb()));
            tv_four.setText(data.getRelatedlist().get(3).getTitle());
            iv_five.setImageURI(Uri.parse(data.getRelatedlist().get(4).getThumb()));
            tv_five.setText(data.getRelatedlist().get(4).getTitle());
            // The five listeners here use indices 0 to 4 in slot order, matching the images and
            // titles bound just above.
            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(0).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(0).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
            iv_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(1).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(1).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
            iv_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(2).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(2).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
            iv_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(3).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(3).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
            iv_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getRelatedlist().get(4).getContentid() + "");
                    bundle.putString("type", data.getRelatedlist().get(4).getTypename() + "");
                    SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoFragment.class, bundle);
                }
            });
        }
    }

    /**
     * No presenter: this fragment sends no requests and works only from its arguments.
     */
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    /**
     * Left empty because all data arrives in the arguments and is bound in initView.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Default for every thumbnail; navigation is done by the per-item listeners set in initView,
     * which replace this one on filled slots.
     */
    @Override
    public void onClick(View v) {
    }

}
