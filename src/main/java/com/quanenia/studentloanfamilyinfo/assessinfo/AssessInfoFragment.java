/*
 * Shows the signed-in user's assessment list in a vertical RecyclerView, one row per PageBean with
 * icon, applicant name and a status mark. When the view is created it builds a Dagger component
 * with a listener that fills the list or shows the empty state, injects the presenter and asks it
 * for the list with the user token. It asks again whenever the fragment becomes visible through
 * onHiddenChanged. Tapping a row opens a web page whose URL carries the token and applicant id.
 * The list response is kept in a field because rows without their own URL fall back to its URL.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.allen.library.SuperTextView;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.assessinfo.componet.DaggerAssessInfoFragmentComponent;
import com.quanenia.studentloanfamilyinfo.assessinfo.module.AssessInfoApiModule;
import com.quanenia.studentloanfamilyinfo.assessinfo.module.AssessInfoFragmentModule;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.utils.DisplayUtils;
import com.quanenia.studentloanfamilyinfo.utils.common.dialog.OkDialog;
import com.quanenia.studentloanfamilyinfo.utils.common.dialog.WarningDialog;
import com.quanenia.studentloanfamilyinfo.views.MultipleStatusView;

import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AssessInfoFragment extends BaseFragmentForApp implements AssessInfoContract.View{

    private static final String TAG = AssessInfoFragment.class.getSimpleName();
    @BindView(R.id.recycleView)
    RecyclerView mAssessRecycleView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    /**
     * Status value that marks a row as not yet assessed; any other status counts as done.
     */
    private int ASSESS_UN_FINISHED= 0;
    private String mStrToast = null;
    @Inject
    AssessInfoPresenter mPresenter;
    private boolean mIsAssessable;//是否可评估

    Unbinder unbinder;
    /**
     * Last non-empty list response; its URL is the fallback target for rows that have no URL of
     * their own.
     */
    private AssessInfoListRes mAssessInfoListRes;
    private RecyclerSingleAdapter mRecyclerSingleAdapter;
    private WarningDialog mWarningDialog;
    private OkDialog mOkDialog;

    /**
     * Binds each PageBean to one SuperTextView row from lay_item_assess and wires its tap to open
     * the assessment page.
     */
    public class RecyclerSingleAdapter extends SuperAdapter<AssessInfoListRes.PageBean> {

        public RecyclerSingleAdapter(Context context, List<AssessInfoListRes.PageBean> items,
                                     @LayoutRes int layoutResId) {
            super(context,items,layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final AssessInfoListRes.PageBean item) {
            SuperTextView itemStv = (SuperTextView) holder.itemView.findViewById(R.id.item_stv);
            //logo地址
            loadImage(item.getIcon() ,itemStv.getLeftIconIV());
            //姓名
            itemStv.setLeftString(item.getApplyCustName());
            // Status 0 gets ic_assess_nook and any other value gets ic_assess_ok; for example,
            // status 1 shows the ok icon.
            itemStv.setRightIcon(item.getStatus() == ASSESS_UN_FINISHED?
                    R.drawable.ic_assess_nook : R.drawable.ic_assess_ok);
            // ButterKnife's DebouncingOnClickListener ignores further taps until the current one
            // has been handled, so a quick double tap opens one page.
            itemStv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    String currUrl = item.getUrl();
                    Log.d(TAG,"currUrl="+currUrl);
                    // A row with a non-null, non-empty URL uses it; a null or empty URL falls back
                    // to the URL from the list response.
                    if(currUrl!=null && currUrl.length()>0){//跳接口提供url
                        // Example: base URL B, applicant id 7 and status 0 give
                        // B?token=T&applyCustId=7&status=1, and any other status leaves off
                        // &status=1.
                        currUrl += "?token="+getUserToken()+"&applyCustId="+item.getApplyCustId();
                        if(item.getStatus() == ASSESS_UN_FINISHED){
                            currUrl += "&status=1";//待评估
                        }
                        // The token is replaced with *** before logging, so its value does not
                        // appear in the log.
                        Log.d(TAG,"内部url="+currUrl.replace("token="+getUserToken(), "token=***"));
                        startWebView(currUrl);
                    }else{//跳列表返回的url
                        // mAssessInfoListRes is set in fillListData before this adapter is
                        // created, so it holds the response that produced these rows.
                        currUrl = mAssessInfoListRes.getUrl()+"?token="+getUserToken()+"&applyCustId="+item.getApplyCustId();
                        if(item.getStatus() == ASSESS_UN_FINISHED){
                            currUrl += "&status=1";//待评估
                        }
                        Log.d(TAG,"外部url="+currUrl.replace("token="+getUserToken(), "token=***"));
                        startWebView(currUrl);
                    }

                }
            });
        }

    }

    public AssessInfoFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view =  inflater.inflate(R.layout.fragment_assess_info,container,false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageTitle(getResources().getString(R.string.assess_title));
        Log.d(TAG,"onViewCreated");
        // The host activity must be a MainActivity, or this cast throws ClassCastException. inject
        // has to finish before the next statement, because it is what sets mPresenter.
        DaggerAssessInfoFragmentComponent.builder().appComponent(((MainActivity) getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .assessInfoFragmentModule(new AssessInfoFragmentModule(this,this))
                .assessInfoApiModule(new AssessInfoApiModule(new HttpBaseListener<AssessInfoListRes>() {
                    @Override
                    public void onNext(AssessInfoListRes assessInfoListRes) {
                        super.onNext(assessInfoListRes);
                        Log.d(TAG,"assessInfoListRes="+assessInfoListRes);
                        // A null response, a null page list or an empty page list all show the
                        // empty state instead of the list.
                        if(assessInfoListRes!=null && assessInfoListRes.getPage()!=null && assessInfoListRes.getPage().size()>0){
                            fillListData(assessInfoListRes);
                            mMultipleStatusView.showContent();
                        }else{
                            mMultipleStatusView.showEmpty();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // When the request fails, the fragment calls pop() after the base listener
                        // has handled the error.
                        pop();
                    }
                },this))
                .build().inject(this);

        // First load. onHiddenChanged repeats this request each time the fragment is shown again.
        mPresenter.requestAssessList(getUserToken());
        // initData also runs from onResume, so on first display it runs twice and initViews has to
        // tolerate repeated calls.
        initData();
    }

    private void fillListData(AssessInfoListRes assessInfoListRes) {
        mAssessInfoListRes = assessInfoListRes;
        List<AssessInfoListRes.PageBean> assessList = assessInfoListRes.getPage();
        Log.d(TAG,"assessList="+assessList);
        // Each response gets a new adapter that replaces any earlier one, instead of updating the
        // old adapter's data.
        mRecyclerSingleAdapter = new RecyclerSingleAdapter(getContext(),assessList,R.layout.lay_item_assess);
        mAssessRecycleView.setAdapter(mRecyclerSingleAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initData() {
        initViews();
        // mPresenter.init() has an empty body in AssessInfoPresenter.
        mPresenter.init();
    }

    @Override
    public void onResume(){
        super.onResume();
        initData();
    }

    /**
     * 初始化界面相关
     */
    private void initViews() {
        // A fresh layout manager is set on every call; only the divider decoration below is
        // guarded against repeats.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAssessRecycleView.setLayoutManager(linearLayoutManager);
        //item分割线 (added once: initViews runs again on each resume)
        if (mAssessRecycleView.getItemDecorationCount() > 0) {
            return;
        }
        mAssessRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The same Paint is reused by every onDraw pass.
            private Paint mPaint = new Paint();
            // Divider height in pixels; it stays 0 until getItemOffsets has run for some row other
            // than the first.
            private float mDividerHeight;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //是0的时候不画分割线了
                if (parent.getChildAdapterPosition(view) != 0) {
                    // Reserves 5dp above every row except the first; onDraw fills that gap with
                    // the divider color.
                    outRect.top = DisplayUtils.dp2px(parent.getContext(), 5);
                    mDividerHeight = DisplayUtils.dp2px(parent.getContext(), 5);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getChildCount();
                mPaint.setAntiAlias(true);
                mPaint.setColor(parent.getContext().getResources().getColor(R.color._f0f0f0));
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    int index = parent.getChildAdapterPosition(view);
                    // 第一个ItemView不需要画上面的分割线
                    if (index != 0) {
                        // The divider covers the reserved gap, from mDividerHeight above the row's
                        // top down to its top, inside the parent's horizontal padding. For
                        // example, a row top of 300px with a 15px height (5dp at density 3) fills
                        // 285 to 300.
                        float dividerTop = view.getTop() - mDividerHeight;
                        float dividerLeft = parent.getPaddingLeft();
                        float dividerBottom = view.getTop();
                        float dividerRight = parent.getWidth() - parent.getPaddingRight();
                        c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, mPaint);
                    }
                }
            }
        });
    }



    @Override
    public void updateViews() {

    }

    /**
     * 当其隐藏或者展现的时候执行
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible triggers a refresh; hiding the fragment requests nothing.
        if(!hidden){
            mPresenter.requestAssessList(getUserToken());
        }
    }

    @Override
    public void setPresenter(AssessInfoContract.Presenter presenter) {

    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Clears the bound views so the fragment no longer references the destroyed view
        // hierarchy.
        unbinder.unbind();
    }
}
