package com.allania.godsongs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allania.godsongs.ui.ListTitleAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the items of the title named by title_key in the JSON at msgUrl; an item opens its text.
 */
public class SubTitleActivity extends AppCompatActivity {
    String msgUrl, title;
    ListTitleAdapter listTitleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirukkural);
        msgUrl = getIntent().getStringExtra(getString(R.string.msgUrl));
        title = getIntent().getStringExtra(getString(R.string.title_key));
        ((TextView) findViewById(R.id.textTitle)).setText(title);
        RecyclerView recyclerView = findViewById(R.id.thirukkuralRecycler);
        listTitleAdapter = new ListTitleAdapter(this, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), "subtitle");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listTitleAdapter);
        new BackgroundTask().execute();
    }

    class BackgroundTask extends AsyncTask<Void, Void, JSONArray> {
        @Override
        protected JSONArray doInBackground(Void... voids) {
            JSONArray titles = TitleActivity.loadTitles(msgUrl);
            for (int i = 0; titles != null && i < titles.length(); i++) {
                JSONObject entry = titles.optJSONObject(i);
                if (entry.optString("title").equals(title))
                    return entry.optJSONArray("items");
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONArray items) {
            if (items != null)
                listTitleAdapter.addSubtitle(SubTitleActivity.this, TitleActivity.values(items, "title"),
                        TitleActivity.values(items, "image"), TitleActivity.values(items, "text"), "subtitle");
        }
    }
}
