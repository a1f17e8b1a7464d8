/*
 * Search screen for the "/ui/search" route. It shows saved search history and hot words as tag
 * lists, and asks the presenter for keyword suggestions whenever the input text changes. The
 * suggestions appear in a list that replaces the history and hot-word content. Every search path
 * (keyboard search action, search button, history tag, hot word or suggestion row) saves the
 * keyword to history first, then calls doSearch, which opens the result page and finishes the
 * activity. History is a LinkedHashSet kept in insertion order and stored through Session, and it
 * is shown newest first by reversing a list copy.
 */
package com.zallavik.search;

import android.content.Context;
import android.net.Uri;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallavik.R;
import com.zallavik.corelib.base.BaseActivity;
import com.zallavik.corelib.http.Api;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.LogUtil;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.util.ToastUtil;
import com.zallavik.corelib.util.UmengUtil;
import com.zallavik.databinding.ActivitySearchBinding;
import com.zallavik.flowlayout.FlowLayoutAdapter;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.search.adapter.SearchTbAdapter;
import com.zallavik.search.contract.SearchContract;
import com.zallavik.search.entity.HotWordInfo;
import com.zallavik.search.entity.Search;
import com.zallavik.search.entity.Subsection;
import com.zallavik.search.entity.TaobaoSearchKeyWord;
import com.zallavik.search.presenter.SearchPresenter;
import com.zallavik.util.ARouterUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

@Route(path = "/ui/search")
public class SearchActivity extends BaseActivity<SearchPresenter, ActivitySearchBinding>
        implements TextWatcher,View.OnClickListener, TextView.OnEditorActionListener,SearchContract.View{

    /**
     * Holds this activity, used as the context and to finish the screen.
     */
    private SearchActivity activity;
    private String logTag="search";
    @Autowired
    public String keyWord;
    private FlowLayoutAdapter<String> hotWordAdapter;
    private FlowLayoutAdapter<String> historyAdapter;
    /**
     * Upper limit for the trimming in saveHistory. minHistorySize of 0 makes every size check
     * below mean "non-empty".
     */
    private int maxHistorySize=9;
    private int minHistorySize=0;
    private List<String> keyWords=new ArrayList<>();
    private SearchTbAdapter tbAdapter;
    private Session session;
    //搜索请求返回的魔术数组
    private List<Subsection> subsections;
    /**
     * Working copy of the stored history, replaced by Session's set in initView. historyList is
     * the snapshot the history adapter shows.
     */
    private LinkedHashSet<String> historySet=new LinkedHashSet<>();
    private ArrayList<String> historyList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean enableSlideBack() {
        return false;
    }

    @Override
    protected void initView() {
        activity = this;
        // Injection fills keyWord from the Intent, so it must run before keyWord is read below.
        ARouter.getInstance().inject(this);
        session=Session.getInstance();
        historySet=session.getSearchHistory();
        bind.topbarSearch.etSearch.addTextChangedListener(this);
        bind.topbarSearch.etSearch.setOnEditorActionListener(this);
        Search search=new Search(keyWord);
        bind.setSearch(search);
        // The text watcher is attached first, so setting a passed keyword here also triggers
        // afterTextChanged and a suggestion request for it.
        if (TextUtil.isNotEmpty(keyWord)) {
            bind.topbarSearch.etSearch.setText(keyWord);
        }
        // This list keeps the stored order; onResume and saveHistory later refill the adapter
        // reversed, newest first.
        if ((historySet != null) && (historySet.size() > minHistorySize)) {
            historyList = new ArrayList<>(historySet);
        }
        bind.ivClearHistory.setOnClickListener(this);
        setupHistoryAdapter();
        bind.topbarSearch.ivClose.setOnClickListener(this);
        bind.topbarSearch.rlClose.setOnClickListener(this);
        bind.topbarSearch.tvSearch.setOnClickListener(this);
        bind.topbarSearch.etSearch.setFocusable(true);//设置可编辑
        bind.topbarSearch.etSearch.setFocusableInTouchMode(true);//设置可以通过触摸事件获取焦点
        bind.topbarSearch.etSearch.requestFocus();//获取焦点
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//弹起键盘。
        // The suggestion adapter starts empty and is filled only by showTbKeywords.
        tbAdapter=new SearchTbAdapter(activity,null,null,"");
        LinearLayoutManager layoutManager=new LinearLayoutManager(activity);
        bind.recyclerView.setLayoutManager(layoutManager);
        bind.recyclerView.setAdapter(tbAdapter);
        // Tapping a suggestion row behaves like a typed search: the keyword is saved, then the
        // result page opens.
        tbAdapter.setOnItemClickListener(name -> {
            saveHistory(name);
            doSearch(name);
        });
    }

    private void setupHistoryAdapter() {
        // Hot words are requested here and arrive later in showHotWords.
        presenter.loadHotWords();
        historyAdapter = new FlowLayoutAdapter<String>(historyList) {
            @Override
            public void onItemClick(int position, String bean) {
                saveHistory(bean);
                doSearch(bean);
            }

            @Override
            public void convert(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv,bean);
            }

            @Override
            public int getLayoutId(int position, String bean) {
                return R.layout.item_tv;
            }
        };
        bind.flHistory.setAdapter(historyAdapter);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        UmengUtil.onResume(activity);
        // Reloads from Session only when the working set already holds entries; a null or empty
        // set just hides the history section.
        if ((historySet != null) && (historySet.size() > minHistorySize)) {
            historySet.clear();
            historySet = session.getSearchHistory();
            if ((historySet != null) && historySet.size() > minHistorySize) {
                historyList = new ArrayList<>(historySet);
                setHistoryVisibility(View.VISIBLE);
            } else {
                setHistoryVisibility(View.GONE);
            }
            if (historyAdapter != null) {
                historyAdapter.clear();
                // Reversing puts the newest keyword first, so stored [a, b, c] is shown as c, b,
                // a.
                Collections.reverse(historyList);
                historyAdapter.addAll(historyList);
            }
        } else {
            setHistoryVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPause(activity);
    }

    private void setHistoryVisibility(int visibility) {
        bind.linHistory.setVisibility(visibility);
        bind.tvHistory.setVisibility(visibility);
        bind.ivClearHistory.setVisibility(visibility);
        bind.flHistory.setVisibility(visibility);
    }

    /**
     * An empty keyword stores nothing but still runs the visibility and adapter refresh, which the
     * clear button relies on.
     */
    private void saveHistory(String keyword) {
        if (TextUtil.isNotEmpty(keyword)) {
            // Trimming starts only once the set holds more than maxHistorySize (9) entries: the
            // tenth keyword is added normally, and after that each save of a new keyword drops the
            // oldest, first in insertion order. A repeated keyword is only moved (below).
            if (historySet.size() > maxHistorySize && !historySet.contains(keyword)) {
                Iterator<String> iterator = historySet.iterator();
                String first = iterator.next();
                historySet.remove(first);
                historySet.add(keyword);
            } else {
                // Removing before adding moves a repeated keyword to the newest position: saving a
                // into [a, b, c] gives [b, c, a].
                historySet.remove(keyword);//解决复写的问题，这时如果输入一个重复数据，则会清空原数据
                historySet.add(keyword);
            }
            // The whole set is written back after every change.
            session.setSearchHistory(historySet);
        }
        if ((historySet != null) && historySet.size() > minHistorySize) {
            historyList = new ArrayList<>(historySet);
            setHistoryVisibility(View.VISIBLE);
        } else {
            setHistoryVisibility(View.GONE);
        }
        if (historyAdapter != null) {
            historyAdapter.clear();
            Collections.reverse(historyList);
            historyAdapter.addAll(historyList);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Keeps the cursor at the end after every change, including the setText call in initView.
        bind.topbarSearch.etSearch.setSelection(s.length());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each non-empty change asks for suggestions. Empty text hides the suggestion list and
        // brings back the history and hot-word content.
        if (TextUtil.isNotEmpty(s.toString())){
            requestSuggestions(s.toString());
        }else
        {
            bind.recyclerView.setVisibility(View.GONE);
            bind.linContent.setVisibility(View.VISIBLE);
            bind.scrollView.setVisibility(View.VISIBLE);
        }
    }

    private void requestSuggestions(String text) {
        presenter.searchTbKeyWords(text);
    }
    /**
     * Keeps the first entry of each result row as the suggestion text, so [[x, 1], [y, 2]] gives
     * [x, y]. Every row must be non-empty, or get(0) throws.
     */
    private List<String> extractFirstWords(List<List<String>> query) {
        List<String> result = new ArrayList<>();
        for (List<String> words : query) {
            result.add(words.get(0));
        }
        return result;
    }



    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled=false;
        // Only the keyboard search action is consumed; other actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String topKeyWord=bind.topbarSearch.etSearch.getText().toString().trim();
            if (TextUtil.isNotEmpty(topKeyWord)) {
                saveHistory(topKeyWord);
                doSearch(topKeyWord);
            } else {
                // With nothing typed, the search key only hides the keyboard, and only if the
                // input method is active.
                InputMethodManager imm = (InputMethodManager) textView.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                }
            }
            handled = true;
        }
        return handled;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On each finger-down, the keyboard is hidden when the focused view is an EditText and the
        // touch lands outside it. The event is then dispatched normally either way.
        if (ev.getAction()==MotionEvent.ACTION_DOWN)
        {
            View v=getCurrentFocus();
            if (isOutsideEditText(v,ev))
            {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token)
    {
        if (token!=null)
        {
            InputMethodManager im=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * 是否点击的是输入框之外的区域
     * whether touch outside the editText
     */
    private boolean isOutsideEditText(View v,MotionEvent ev)
    {
        if (v!=null&&v instanceof EditText)
        {
            // Bounds come from the view's position in the window plus its size, compared strictly.
            // For a field at left 20 with width 300, only x between 20 and 320 (both excluded)
            // counts as inside.
            int[] leftTop={0,0};
            int top,left,bottom,right;
//            获取输入框当前的位置(Get the current location of the input box)
            v.getLocationInWindow(leftTop);
            left=leftTop[0];
            top=leftTop[1];
            bottom=top+v.getHeight();
            right=left+v.getWidth();
            //如果在输入框范围内，则不是点击EditText之外的区域
            //if it in the edittext area,it's not outside touch
            if (ev.getX()>left&&ev.getX()<right&&ev.getY()>top&&ev.getY()<bottom)
            {
                return false;
            }else
            {
                return true;
            }
        }
        //焦点不在EditText上时不处理
        //focus not in an EditText, nothing to hide
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.mIvClearHistory:
                // Clearing empties and persists the set. saveHistory with an empty keyword then
                // hides the section, because the set size is 0.
                historySet.clear();
                session.setSearchHistory(historySet);
                saveHistory("");//调用一次方法，以清空历史列表
                break;
            case R.id.mIvClose:
            case R.id.mRlClose:
                activity.finish();
                break;
            case R.id.mTvSearch:
                // Same save-then-search path as the keyboard action, but empty input shows a toast
                // instead.
                String topKeyWord=bind.topbarSearch.etSearch.getText().toString().trim();
                if (TextUtil.isNotEmpty(topKeyWord)) {
                    saveHistory(topKeyWord);
                    doSearch(topKeyWord);
                } else {
                    ToastUtil.getInstance(activity).show("请输入搜索关键词");
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void showHotWords(String hotWords) {
        // A null parse result or empty data leaves the hot-word area as it is; otherwise a new
        // adapter replaces any previous one.
        HotWordInfo bean=JsonParserUtil.fromJson(hotWords,HotWordInfo.class);
        if (bean!=null) {
           ArrayList<String> data= bean.getData();
           if (data!=null&&data.size()>0)
           {
               hotWordAdapter = new FlowLayoutAdapter<String>(data) {
                   @Override
                   public void onItemClick(int position, String bean) {
                       LogUtil.logDebugTagged(logTag,"position:"+position+",bean:"+bean);
                       saveHistory(bean);
                       doSearch(bean);
                   }

                   @Override
                   public void convert(ViewHolder holder, int position, String bean) {
                       holder.setText(R.id.tv,bean);
                   }

                   @Override
                   public int getLayoutId(int position, String bean) {
                       return R.layout.item_tv;
                   }
               };
               bind.flTag.setAdapter(hotWordAdapter);
           }
        }
    }

    /**
     * Errors from the hot-word request leave the screen unchanged.
     */
    @Override
    public void showHotWordError(ApiException e) {

    }
    @Override
    public void showTbKeywords(String tbKeyword) {
        LogUtil.logDebugTagged(logTag,"TbKeyWord:"+tbKeyword);
        // Old suggestions and subsections are cleared before the new reply is parsed.
        if (TextUtil.isNotEmpty(tbKeyword)) {
            keyWords.clear();
            if (null!=subsections) {
                subsections.clear();
            }
            TaobaoSearchKeyWord taobaoSearchKeyWord = JsonParserUtil.fromJson(tbKeyword, TaobaoSearchKeyWord.class);
            if (taobaoSearchKeyWord != null) {
                List<List<String>> query = taobaoSearchKeyWord.getResult();
                // The reply's subsection list replaces the previous one even when the reply has no
                // result rows.
                this.subsections=taobaoSearchKeyWord.getMagic();
                if (TextUtil.isNotEmpty(query)) {
                    keyWords=extractFirstWords(query);
                    // The list is shown only while the input still holds text, so a reply that
                    // arrives after the user cleared the box doesn't hide the history view again.
                    if (TextUtil.isNotEmpty(keyWords)&&TextUtil.isNotEmpty(bind.topbarSearch.etSearch.getText().toString().trim()))
                    {
                        bind.recyclerView.setVisibility(View.VISIBLE);
                        bind.linContent.setVisibility(View.GONE);
                        bind.scrollView.setVisibility(View.GONE);
                        // The adapter receives the first words, the reply's subsections and the
                        // current trimmed input.
                        tbAdapter.updateData(keyWords, subsections, bind.topbarSearch.etSearch.getText().toString().trim());
                    }
                }
            }
        }

    }
    @Override
    public void showTbKeywordError(ApiException e) {

    }

    /**
     * 到搜索结果页
     */
    private  void doSearch(String keyword)
    {
        // The keyword is URL-encoded onto searchUrl; the title keeps it as typed. The activity
        // finishes afterwards, so callers must save history first.
        String url= Api.ModuleM.searchUrl+Uri.encode(keyword);
        ARouterUtil.openBrowserWithTitle(url,keyword,true,false);
        activity.finish();
    }
}
