/*
 * Shows one product category as a two-column grid that loads page by page. initViews wires the
 * loading view, pull-to-refresh, scroll-to-top button, list, banner header, scroll listener and
 * item clicks, then calls requestBanner. For category position 0 that fetches banners before
 * products; other positions go straight to requestProducts. Page 1 replaces the list and sets
 * pageNumber to 2, and scrolling near the end calls loadMoreProducts, which fetches pageNumber and
 * advances it. loadingMore and noMoreData gate those calls, and visible products are reported to
 * /log/coupon.
 */
package com.zallavik.home.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.zallavik.QemsApplication;
import com.zallavik.R;
import com.zallavik.base.SupportFragment;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.LogUtil;
import com.zallavik.corelib.util.NetUtil;
import com.zallavik.corelib.util.StringUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.home.adapter.NewPagerAdapter;
import com.zallavik.home.entity.BannerEntity;
import com.zallavik.home.entity.ListBannerInfo;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.home.entity.ProductInfo;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.util.BannerUtil;
import com.zallavik.util.JumpUtil;
import com.zallavik.util.RequestUtil;
import com.zallavik.widget.FooterLayout;
import com.zallavik.widget.HeaderLayout;
import com.zallavik.widget.LoadingView;
import com.zallavik.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PagerFragment extends SupportFragment {
    RecyclerView recyclerView;
    SpaceItemDecoration spaceDecoration;
    SmartRefreshLayout refreshLayout;
    FooterLayout footerLayout;
    GridLayoutManager layoutManager;
    View setTopView;
    BannerUtil bannerUtil;
    private LoadingView loadingView;
    private NewPagerAdapter adapter;

    private String tag = "PagerFragment";
    /*分类Id*/
    private int categoryId;
    /*分页加载的页数*/
    private int pageNumber = 1;
    /*当前是否正在加载*/
    boolean loadingMore = false;
    /*没有数据了*/
    boolean noMoreData = false;
    /**
     * Lets the scroll listener report visible items once, on the first scroll event while the page
     * is marked visible.
     */
    private boolean firstLoad = true;
    /**
     * 当前是第几个页面
     */
    private int categoryPosition;
    /**
     * Kept across onCreateView calls so the view tree and its setup are built once per fragment
     * instance.
     */
    View rootView;
    /**
     * banner的组装
     */
    LinearLayout bannerHeader;
    /**
     * The decoded banner JSON from the last non-empty banner response.
     */
    private String bannerData;
    /**
     * Bound to the looper of the thread that creates the fragment, and used to delay the load-more
     * retry by 200 ms.
     */
    Handler handler = new Handler();

    /**
     * The category id and tab position travel in the arguments, so onCreate can restore them when
     * the system recreates the fragment.
     */
    public static PagerFragment newInstance(int categoryId, int position) {
        Bundle args = new Bundle();
        args.putInt("arg_category_id", categoryId);
        args.putInt("arg_category_position", position);
        PagerFragment fragment = new PagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the fields directly. onCreate overwrites both with argument values whenever arguments
     * exist, so a call made before onCreate on a fragment from newInstance does not last.
     */
    public void setCategory(int categoryId, int categoryPosition) {
        this.categoryId = categoryId;
        this.categoryPosition = categoryPosition;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getInt("arg_category_id");
            categoryPosition = bundle.getInt("arg_category_position");
        }
        /*初始化*/
        bannerUtil = new BannerUtil(_mActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the cached root on later calls, so initViews and the first requestBanner run
        // only once per instance, even if the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pager, container, false);
            initViews(rootView);
        }
        return rootView;
    }

    /**
     * 初始化LoadingView和SmartRefresh
     */
    private void initLoadingAndRefresh(View view) {
        loadingView = view.findViewById(R.id.mLoadingView);
        // The loading view covers the list until the first product request finishes. Its retry
        // click shows the spinner again and reruns the non-refresh path.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.setOnLoadingClickListener(() -> {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoading();
            /*此时没有下拉刷新*/
            requestBanner(false);
        });
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.mRefreshLayout);
        refreshLayout.setRefreshHeader(new HeaderLayout(_mActivity));
        // Load-more on the refresh layout is off because paging is driven by the RecyclerView
        // scroll listener and the footer.
        refreshLayout.setEnableLoadMore(false);
        // A pull reruns requestBanner with refresh true, so on completion the refresh header is
        // closed and the loading view is left alone.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestBanner(true);
        });
    }

    /**
     * 初始会置顶按钮的逻辑操作
     */
    private void initSetTopButton(View view) {
        setTopView = view.findViewById(R.id.mIvSetTop);
        setTopView.setVisibility(View.VISIBLE);
        setTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps without animation to position 0, which is the banner header when one is
                // present.
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * 初始化CategoryPager的内容
     */
    private void initRecyclerView(View view) {
        /*内容的RecyclerView*/
        recyclerView = view.findViewById(R.id.mPagerRecyclerView);
        recyclerView.setHasFixedSize(true);
        /*每个分页自己配置LayoutManager*/
        layoutManager = new GridLayoutManager(_mActivity, 2);
        // The adapter starts with no data; items arrive through setNewData and addData in the
        // request callbacks.
        adapter = new NewPagerAdapter(null);
        footerLayout = new FooterLayout(_mActivity);
        // The footer is added once here; setFooterStatus only changes its state afterwards.
        adapter.addFooterView(footerLayout);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The header count is read before any banner exists. showBanner and the no-banner paths
        // pass the new count through setHeaderCount whenever the headers change.
        int headerCount = adapter.getHeaderLayoutCount();
        LogUtil.logDebugTagged("header", "header:" + headerCount);
        spaceDecoration = new SpaceItemDecoration(10, headerCount);
        recyclerView.addItemDecoration(spaceDecoration);
    }

    /**
     * 更新置顶按钮的状态
     *
     * @param firstPosition 首个可见的位置
     * @param lastPosition  最后可见的位置
     */
    private void updateSetTopVisibility(int firstPosition, int lastPosition) {
        // When both checks hold, the second one wins. With first 3 and last 8, the button is shown
        // and then hidden, so it ends up gone; with first 7 and last 12, it is shown. When first
        // and last are both 6, it keeps its previous state.
        if (lastPosition > 6) {
            setTopView.setVisibility(View.VISIBLE);
        }
        if (firstPosition < 6) {
            setTopView.setVisibility(View.GONE);
        }
    }

    /**
     * 检查并加载更多的数据
     *
     * @param lastVisible 最后可见的Item
     * @param itemCount   列表中Item总数
     * @param dy          滚动的距离
     */
    private void checkLoadMore(int lastVisible, int itemCount, int dy) {
        // Fires when the last visible position is within four of the item count while scrolling
        // down. For example, with 24 items, a lastVisible of 20 or more with dy above 0 qualifies.
        // loadingMore is set before noMoreData is checked, so after the last page it stays set
        // until a setFooterStatus of 1 or 3 clears it.
        if (lastVisible >= itemCount - 4 && dy > 0) {
            if (!loadingMore) {
                loadingMore = true;
                if (!noMoreData) {
                    loadMoreProducts();
                }
            }
        }
    }

    /**
     * 添加RecyclerView的监听
     */
    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visible items are reported each time scrolling comes to rest.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    logVisibleItems(firstVisibleItem, lastVisibleItem);
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                updateSetTopVisibility(firstVisibleItem, lastVisibleItem);
                // getUserVisibleHint stops a page that is not marked visible from reporting, and
                // firstLoad limits this path to one report.
                if (getUserVisibleHint() && firstLoad) {
                    logVisibleItems(firstVisibleItem, lastVisibleItem);
                    firstLoad = false;
                }
                checkLoadMore(lastVisibleItem, itemCount, dy);
            }
        });
    }

    private void setItemClick() {
        // Only ProductEntity items react; null items and other types are ignored. The entity is
        // passed to JumpUtil together with the activity.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Object object = adapter.getItem(position);
            if (null == object) {
                return;
            }
            if (object instanceof ProductEntity) {
                ProductEntity entity = (ProductEntity) object;
                JumpUtil.jumpToTaobaoItem(_mActivity, entity);
            }
        });
    }

    /**
     * 初始化View
     */
    private void initViews(View view) {
        // Order matters here. The RecyclerView must exist before createBannerHeader uses its
        // parent and before the listeners use the adapter and layoutManager. requestBanner comes
        // last because its callbacks touch all of them.
        initLoadingAndRefresh(view);
        /*实例化置顶按钮*/
        initSetTopButton(view);
        initRecyclerView(view);
        /*创建Banner头部*/
        createBannerHeader();
        /*设置滚动逻辑*/
        addScrollListener();
        /*条目点击*/
        setItemClick();
        requestBanner(false);
    }

    /**
     * 请求数据
     *
     * @param refresh 是否是下拉刷新
     */
    private void requestBanner(final boolean refresh) {
        // Only position 0 loads banners. Both success and error then continue to requestProducts,
        // so products load even when the banner request fails.
        if (categoryPosition == 0) {
            RequestUtil.getRequest("/ad/general")
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            /*获取优惠券*/
                            requestProducts(refresh);
                        }

                        @Override
                        public void onSuccess(String s) {
                            // An empty body, or an accepted response with no banners, removes
                            // existing headers. A response that fails to parse or has a code other
                            // than 1 leaves the current header as it was.
                            if (TextUtil.isNotEmpty(s)) {
                                s = StringUtil.decode(s);
                                bannerData = s;
                                ListBannerInfo info = JsonParserUtil.fromJson(s, ListBannerInfo.class);
                                if (info != null
                                        && info.getCode() == 1) {
                                    /*显示banner*/
                                    ArrayList<BannerEntity> entities = info.getData();
                                    if (entities != null && entities.size() > 0) {
                                        showBanner(entities);
                                    } else {
                                        /*没有banner时，清除原来已经存在的banner*/
                                        if (adapter != null) {
                                            adapter.removeAllHeaderView();
                                            // Keeps SpaceItemDecoration working from the same
                                            // header count as the adapter once the banner is gone.
                                            spaceDecoration.setHeaderCount(adapter.getHeaderLayoutCount());
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else {
                                /*没有banner时，清除原来已经存在的banner*/
                                if (adapter != null) {
                                    adapter.removeAllHeaderView();
                                    spaceDecoration.setHeaderCount(adapter.getHeaderLayoutCount());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            requestProducts(refresh);
                        }
                    });
        } else {
            requestProducts(refresh);
        }
    }

    /**
     * 加载内容的方法
     *
     * @param refresh 是否是下拉刷新
     */
    private void requestProducts(final boolean refresh) {
        // Without a network nothing is requested. The refresh is closed as failed and, on the
        // first load, the loading view switches to its no-network state.
        if (NetUtil.isNetworkAvailable(QemsApplication.getAppContext())) {
            HttpParams params = new HttpParams();
            // This path always requests page 1 via couponUrl(1), filtered by the category id.
            params.put("category_id", String.valueOf(categoryId));
            RequestUtil.getRequest(couponUrl(1), params)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // Status 1 clears loadingMore before updating the footer, on both
                            // error and success.
                            setFooterStatus(1);
                            if (refresh) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                loadingView.setVisibility(View.VISIBLE);
                                loadingView.showNoDataImage();
                            }
                        }

                        @Override
                        public void onSuccess(String s) {
                            setFooterStatus(1);
                            if (TextUtil.isNotEmpty(s)) {
                                s = StringUtil.decode(s);
                                ProductInfo info = JsonParserUtil.fromJson(s, ProductInfo.class);
                                // pageNumber becomes 2 for any non-empty body, even when parsing
                                // fails, so the next load-more asks for page 2.
                                pageNumber = 2;
                                if (info != null) {
                                    ArrayList<ProductEntity> list = info.getData();
                                    if (list != null
                                            && list.size() > 0) {
                                        /*展示商品*/
                                        adapter.setNewData(list);
                                        // setNewData replaces the list instead of appending, so a
                                        // refresh drops pages loaded earlier. noMoreData is reset
                                        // so paging can resume.
                                        noMoreData = false;
                                        if (!refresh) {
                                            if (layoutManager != null) {
                                                // The first non-refresh load of position 0 reports
                                                // the items now on screen without waiting for a
                                                // scroll.
                                                if (categoryPosition == 0) {
                                                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                                                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                                                    logVisibleItems(firstVisibleItem, lastVisibleItem);
                                                }
                                            }
                                        }
                                        /*没有更多了*/
                                        if (list.size() < 10) {
                                            // A first page with fewer than 10 items is taken as
                                            // the last. For example, 7 products set noMoreData and
                                            // footer status 4, so scrolling does not request page
                                            // 2.
                                            noMoreData = true;
                                            setFooterStatus(4);
                                        }
                                    }
                                    // A null or empty list still hides the loading view, leaving
                                    // the empty grid on screen.
                                    if (!refresh) {
                                        /*移除*/
                                        loadingView.setVisibility(View.GONE);
                                    }
                                }
                                if (refresh) {
                                    refreshLayout.finishRefresh(true);
                                } else {
                                    // finishRefresh(0, true) closes the header with no delay on
                                    // the first load, when no pull was in progress.
                                    refreshLayout.finishRefresh(0, true);
                                }
                            } else {
                                // An empty body ends the load as an empty list does.
                                if (!refresh) {
                                    loadingView.setVisibility(View.GONE);
                                    refreshLayout.finishRefresh(0, true);
                                } else {
                                    refreshLayout.finishRefresh(true);
                                }
                            }
                        }
                    });
        } else {
            refreshLayout.finishRefresh(false);
            if (!refresh) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.showNoNetwork();
            }
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreProducts() {
        if (NetUtil.isNetworkAvailable(QemsApplication.getAppContext())) {
            HttpParams params = new HttpParams();
            params.put("category_id", String.valueOf(categoryId));
            // Requests the current pageNumber. The page advances only after a response with a
            // non-empty body arrives.
            RequestUtil.getRequest(couponUrl(pageNumber), params)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // Status 3 clears loadingMore and binds a tap on the footer tips view
                            // that retries this request.
                            setFooterStatus(3);
                        }

                        @Override
                        public void onSuccess(String s) {
                            // Cleared before parsing, so a later scroll can request again even if
                            // this page fails to parse.
                            loadingMore = false;
                            if (TextUtil.isNotEmpty(s)) {
                                s = StringUtil.decode(s);
                                ProductInfo info = JsonParserUtil.fromJson(s, ProductInfo.class);
                                // Incremented for any non-empty body, parsed or not. For example,
                                // after pages 1 and 2 have loaded, pageNumber is 3.
                                pageNumber++;
                                if (info != null) {
                                    ArrayList<ProductEntity> list = info.getData();
                                    if (list != null
                                            && list.size() > 0) {
                                        /*加载更多数据后的添加列表*/
                                        adapter.addData(list);
                                    } else {
                                        /*没有更多*/
                                        noMoreData = true;
                                        // An empty page marks the end. Status 4 also sets
                                        // noMoreData, so checkLoadMore stops calling this method.
                                        setFooterStatus(4);
                                    }
                                }
                            }
                        }
                    });
        } else {
            /*正在加载更多，请求数据时网络断开，处理网络断开状态*/
            setFooterStatus(3);
        }
    }

    /**
     * 显示Banner的信息
     */
    private void showBanner(ArrayList<BannerEntity> entities) {
        // Old headers are removed first, so repeated banner responses, such as one per pull to
        // refresh, leave a single banner header.
        if (adapter != null) {
            adapter.removeAllHeaderView();
        }
        // The same bannerHeader view is refilled and re-added each time instead of being inflated
        // again.
        bannerUtil.renderBanners(bannerHeader, entities);
        adapter.addHeaderView(bannerHeader);
        spaceDecoration.setHeaderCount(adapter.getHeaderLayoutCount());
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据规则返回分页的URL
     *
     * @param currentPage 当前分页数
     */
    private String couponUrl(int currentPage) {
        // For example, couponUrl(3) gives "/product/coupon/3".
        return "/product/coupon/" + String.valueOf(currentPage);
    }

    /**
     * 创建Banner的头部，但是并没有ad的点击等这些事件
     */
    private View createBannerHeader() {
        // Inflated against the RecyclerView's parent for layout parameters but not attached,
        // because showBanner adds it to the adapter as a header later.
        bannerHeader = (LinearLayout) LayoutInflater.from(_mActivity)
                .inflate(R.layout.header_banner, (ViewGroup) recyclerView.getParent(), false);
        return bannerHeader;
    }

    /**
     * 设置底部的加载更多的状态
     *
     * @param status 底部状态
     */
    private void setFooterStatus(int status) {
        // Each case passes the status to the footer. Statuses 1 and 3 and the default also clear
        // loadingMore, and status 4 sets noMoreData.
        switch (status) {
            case 1:
                /*重置加载状态*/
                loadingMore = false;
                footerLayout.setStatus(status);
                break;
            case 2:
                footerLayout.setStatus(status);
                break;
            case 3:
                loadingMore = false;
                footerLayout.setStatus(status);
                /*点击提示后重新加载更多*/
                RxView.clicks(footerLayout.getTipsView())
                        .throttleFirst(100, TimeUnit.MILLISECONDS)
                        .subscribe((ignored) -> {
                            // A tap, throttled to one per 100 ms, switches the footer to status 2
                            // and then calls loadMoreProducts after 200 ms through handler.
                            setFooterStatus(2);
                            handler.postDelayed(() -> {
                                loadMoreProducts();
                            }, 200);
                        });
                break;
            case 4:
                noMoreData = true;
                footerLayout.setStatus(status);
                break;
            default:
                loadingMore = false;
                footerLayout.setStatus(status);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView, when layoutManager is still null. Once
        // the view exists, becoming visible reports what is on screen.
        if (getUserVisibleHint() && layoutManager != null) {
            logVisibleItems(layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition());
        }
    }

    /**
     * 上报可见条目的方法
     *
     * @param firstVisibleItem 第一个位置
     * @param lastVisibleItem  最后一个可见位置
     */
    private void logVisibleItems(int firstVisibleItem, int lastVisibleItem) {
        // Collects the num_iid of each visible product into a comma-separated string and posts it
        // once to /log/coupon with action_type 1. Nothing is sent when no product id is found.
        String ids = "";
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when nothing is
            // laid out, so negative positions are skipped.
            if (i < 0) {
                continue;
            }
            if (adapter == null
                    || adapter.getData() == null
                    || i > adapter.getData().size()) {
                continue;
            }
            // Positions count the banner header; the data starts after it.
            ProductEntity entity = adapter.getItem(i - adapter.getHeaderLayoutCount());
            // A null item is skipped so that no empty entry joins the list.
            if (entity == null) {
                continue;
            }
            // The first id starts the string, so there is no leading comma; for example, ids 11,
            // 22 and 33 build "11,22,33".
            if (ids.isEmpty()) {
                ids = entity.getNum_iid();
            } else {
                ids += "," + entity.getNum_iid();
            }
        }
        if (TextUtil.isNotEmpty(ids)) {
            HttpParams params = new HttpParams();
            params.put("num_iid", ids);
            params.put("action_type", "1");
            RequestUtil.postRequest("/log/coupon", params)
                    .execute(new SimpleCallBack<String>() {
                        // A failed report is ignored and nothing is shown to the user.
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(String s) {
                            LogUtil.logDebugTagged(tag, "action:" + s);
                        }
                    });
        }
    }
}
