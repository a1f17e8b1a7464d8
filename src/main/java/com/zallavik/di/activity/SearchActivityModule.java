/*
 * Maps the search screen's contract types to concrete objects: SearchActivity itself serves as the
 * View and SearchModel as the Model.
 */
package com.zallavik.di.activity;

import com.zallavik.search.SearchActivity;
import com.zallavik.search.contract.SearchContract;
import com.zallavik.search.model.SearchModel;

public class SearchActivityModule {

    static SearchContract.View provideView(SearchActivity view) {
        return view;
    }

    static SearchContract.Model provideModel(SearchModel model) {
        return model;
    }
}
