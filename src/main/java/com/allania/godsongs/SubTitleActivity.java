package com.allania.godsongs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the items of the title named by title_key in the JSON at msgUrl; an item opens its text.
 */
public class SubTitleActivity extends TitleActivity {

    @Override
    String heading() {
        return getIntent().getStringExtra(getString(R.string.title_key));
    }

    @Override
    void show(JSONArray titles) {
        for (int i = 0; i < titles.length(); i++) {
            JSONObject entry = titles.optJSONObject(i);
            JSONArray items = entry.optJSONArray("items");
            // Every entry whose title equals the heading adds its items, so a duplicated title
            // adds twice. Entries without an items array are skipped.
            if (entry.optString("title").equals(heading()) && items != null)
                listTitleAdapter.addSubtitle(this, values(items, "title"), values(items, "image"), values(items, "text"), "subtitle");
        }
    }
}
