/*
 * init wires every input to searchWithKeyword, which calls the static search that
 * AllSearchPresenterImpl shares. loadData fires two independent requests, for hot words and for
 * categories, and refreshData redraws the history from SharedPreferences. The history is one JSON
 * array of strings under "words" in the "search_history" preferences, read and written whole on
 * each search. Typing drives loadRelatedWords, whose replies show only if the field still holds
 * the text they were requested for.
 */
package com.zenlanor.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app19650.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlanor.shoppingguide.model.ListResult;
import com.zenlanor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zenlanor.shoppingguide.model.db.Today_Classify;
import com.zenlanor.shoppingguide.network.ApiClient;
import com.zenlanor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.zenlanor.shoppingguide.page.index.home.presenter.IndexHomeController;
import com.zenlanor.shoppingguide.page.search.IDtkSearchView;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The search page: hot words and categories from the server, the search history kept on the phone
 * (newest first), the related words of the server while a keyword is typed. A search (the search
 * button or key, a tag, a related word) puts its keyword into the history and opens the goods found;
 * a category opens its goods.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    /**
     * Gson needs these anonymous TypeToken subclasses to keep the generic element types that
     * erasure drops; each is built once and reused by every call.
     */
    private static final Type WORD_LIST = new TypeToken<ListResult<Goods_Search_Hot_New>>() {
    }.getType();
    private static final Type STRING_LIST = new TypeToken<List<String>>() {
    }.getType();
    private static final Gson GSON = new Gson();

    private final IDtkSearchView view;

    public DtkSearchPresenterImpl(IDtkSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final EditText edit = view.getEdtSearchKeyword();
        view.getLinearRightIconSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so surrounding spaces never reach the history, and a blank field becomes
                // an empty name that search skips.
                searchWithKeyword(word(edit.getText().toString().trim()));
            }
        });
        // The keyboard's search key clicks this same button, so both paths run the listener above.
        searchOnKey(edit, view.getLinearRightIconSearch());
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including deleting everything, either sends a request or hides the
                // list; stale replies are filtered in loadRelatedWords.
                loadRelatedWords(s.toString().trim());
            }
        });
        view.getListRelativeSearchWord().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The ArrayAdapter holds plain strings, so the clicked item is the related word
                // itself.
                searchWithKeyword(word((String) parent.getItemAtPosition(position)));
            }
        });
        view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() wipes the whole search_history file; the redraw then reads the "[]"
                // default and hides the history section.
                history(view.getCurrentActivity()).edit().clear().apply();
                refreshData();
            }
        });
        // One listener serves both hot words and history: the tag's text is the keyword, and
        // returning true consumes the tap.
        TagFlowLayout.OnTagClickListener tagClick = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, TagFlowLayout parent) {
                searchWithKeyword(word(((TextView) tag).getText().toString()));
                return true;
            }
        };
        view.getFlowlayoutSearchHot().setOnTagClickListener(tagClick);
        view.getFlowlayoutSearchHistory().setOnTagClickListener(tagClick);
    }

    @Override
    public void loadData() {
        // The two requests run independently; their replies can arrive in either order, and each
        // touches only its own section.
        ApiClient.get(view.getCurrentActivity(), "search_words?hot=1", WORD_LIST,
                new ApiClient.Callback<ListResult<Goods_Search_Hot_New>>() {
                    @Override
                    public void onSuccess(ListResult<Goods_Search_Hot_New> data) {
                        showTags(view.getLinearHotList(), view.getFlowlayoutSearchHot(), names(data));
                    }

                    @Override
                    public void onFailure() {
                        // A failure draws an empty list, which hides the section instead of
                        // leaving earlier tags on screen.
                        showTags(view.getLinearHotList(), view.getFlowlayoutSearchHot(), new ArrayList<String>());
                    }
                });
        ApiClient.get(view.getCurrentActivity(), "classify", IndexHomeController.CLASSIFY_LIST,
                new ApiClient.Callback<ListResult<Today_Classify>>() {
                    @Override
                    public void onSuccess(final ListResult<Today_Classify> data) {
                        List<String> names = new ArrayList<>();
                        for (Today_Classify classify : data.getList()) {
                            names.add(classify.getName());
                        }
                        showTags(view.getLinearCategoryList(), view.getFlowlayoutSearchCategory(), names);
                        // Set only once categories arrive. The position indexes the same list the
                        // names came from, so tag i opens classify i with its name as the keyword
                        // and its cid.
                        view.getFlowlayoutSearchCategory().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View tag, int position, TagFlowLayout parent) {
                                Today_Classify classify = data.getList().get(position);
                                view.getCurrentActivity().startActivity(new Intent(view.getCurrentActivity(),
                                        BrowseGoodsActivity.class).putExtra("keyword", classify.getName())
                                        .putExtra("cid", classify.getCid()));
                                return true;
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        showTags(view.getLinearCategoryList(), view.getFlowlayoutSearchCategory(), new ArrayList<String>());
                    }
                });
    }

    @Override
    public void refreshData() {
        // Draws the stored history newest first; an empty history hides the section.
        showTags(view.getLinearHistoryList(), view.getFlowlayoutSearchHistory(), historyWords(view.getCurrentActivity()));
    }

    @Override
    public void searchWithKeyword(Goods_Search_Hot_New info) {
        search(view.getCurrentActivity(), info);
    }

    /**
     * The search of both search pages: an empty keyword is not searched; any other goes to the
     * front of the history and the goods found are opened.
     */
    static void search(Activity activity, Goods_Search_Hot_New info) {
        String keyword = info.getName();
        if (keyword.isEmpty()) {
            return;
        }
        List<String> words = historyWords(activity);
        // Removing and then inserting at index 0 moves a repeated keyword to the front instead of
        // duplicating it. For example, history [b, a] searched with a becomes [a, b], and a new
        // word c then gives [c, a, b].
        words.remove(keyword);
        words.add(0, keyword);
        // The whole list is written back as JSON; apply() saves to disk in the background, while
        // the in-memory preferences already hold the new value for the next read.
        history(activity).edit().putString("words", GSON.toJson(words)).apply();
        activity.startActivity(new Intent(activity, BrowseGoodsActivity.class).putExtra("keyword", keyword));
    }

    /**
     * The keyboard's search key presses the search button.
     */
    static void searchOnKey(EditText edit, final View searchButton) {
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The && calls performClick only for the search action. performClick returns false
                // when the button has no listener, which lets the editor's default handling run,
                // as it does for every other action.
                return actionId == EditorInfo.IME_ACTION_SEARCH && searchButton.performClick();
            }
        });
    }

    /**
     * Wraps a bare keyword in the bean that search takes; only the name is set.
     */
    static Goods_Search_Hot_New word(String name) {
        Goods_Search_Hot_New info = new Goods_Search_Hot_New();
        info.setName(name);
        return info;
    }

    private static SharedPreferences history(Context context) {
        return context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    private static List<String> historyWords(Context context) {
        // The "[]" default gives an empty list when nothing is stored. Gson builds an ArrayList
        // for a List type, which search needs in order to remove and insert.
        return GSON.fromJson(history(context).getString("words", "[]"), STRING_LIST);
    }

    private void loadRelatedWords(final String typed) {
        // An empty field hides the related words without sending a request.
        if (typed.isEmpty()) {
            view.getLayoutSearchWordRelative().setVisibility(View.GONE);
            return;
        }
        // Uri.encode keeps spaces, & or = in the keyword from breaking the query string.
        ApiClient.get(view.getCurrentActivity(), "search_words?keyword=" + Uri.encode(typed), WORD_LIST,
                new ApiClient.Callback<ListResult<Goods_Search_Hot_New>>() {
                    @Override
                    public void onSuccess(ListResult<Goods_Search_Hot_New> data) {
                        // Compares against the field's text now. If "ab" was typed and then "abc",
                        // the late reply for "ab" finds "abc" and keeps the list hidden; a current
                        // reply with a total of 0 hides it too.
                        boolean current = typed.equals(view.getEdtSearchKeyword().getText().toString().trim());
                        view.getListRelativeSearchWord().setAdapter(new ArrayAdapter<>(view.getCurrentActivity(),
                                android.R.layout.simple_list_item_1, names(data)));
                        view.getLayoutSearchWordRelative().setVisibility(
                                current && data.getTotal() > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * Keeps the server's order, so tags appear as listed in the reply.
     */
    private static List<String> names(ListResult<Goods_Search_Hot_New> data) {
        List<String> names = new ArrayList<>();
        for (Goods_Search_Hot_New word : data.getList()) {
            names.add(word.getName());
        }
        return names;
    }

    private void showTags(View section, TagFlowLayout flow, List<String> words) {
        // An empty list hides the whole section, e.g. after a failed hot-word request or with an
        // empty history.
        section.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter on each call replaces all the tags at once.
        flow.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                // The root of item_search_tag is cast to TextView, so that layout must keep a
                // TextView as its root.
                TextView tag = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
    }
}
