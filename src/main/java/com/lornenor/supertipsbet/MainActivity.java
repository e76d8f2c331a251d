/*
 * Fetches the sport list from the tips server when the screen is created, stores it in the static
 * MenuItem.SportList, and shows the list MenuItem.GetDataSource("Free") builds from it through
 * MenuAdapter. Tapping a row starts ContentActivity with that item's menu id under the
 * "selectedIndex" extra. The list and its adapter are set only when the answer has a body with a
 * non-null result, so an empty or failed answer leaves a RecyclerView with no adapter.
 */
package com.lornenor.supertipsbet;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornenor.supertipsbet.adapter.MenuAdapter;
import com.lornenor.supertipsbet.api.ApiClient;
import com.lornenor.supertipsbet.api.ApiInterface;
import com.lornenor.supertipsbet.entity.ApiResponse;
import com.lornenor.supertipsbet.entity.MenuItem;
import com.lornenor.supertipsbet.entity.SportItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the free sports from the tips server; a tap opens that sport's tips.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // ApiClient builds a new Retrofit client on each call and reads the "tips.server" system
        // property then, so tests can point this call at their own server before the activity
        // starts.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getSportList().enqueue(new Callback<ApiResponse<List<SportItem>>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<List<SportItem>>> call, Response<ApiResponse<List<SportItem>>> response) {
                if (response.body() != null && response.body().getResult() != null) {
                    // SportList is static and GetDataSource reads it, so it is cleared first;
                    // without this, a second onCreate would add every sport twice.
                    MenuItem.SportList.clear();
                    MenuItem.SportList.addAll(response.body().getResult());

                    MenuAdapter adapter = new MenuAdapter(MainActivity.this, MenuItem.GetDataSource("Free"), recyclerView);
                    adapter.setOnItemListener(new MenuAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(MenuItem item) {
                            Intent intent = new Intent(MainActivity.this, ContentActivity.class);
                            // The value is the sport's menu id, not the row position;
                            // ContentActivityTest passes menu ids 1 to 3 the same way.
                            intent.putExtra("selectedIndex", item.getMenuId());
                            startActivity(intent);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
            }

            // A failed call changes nothing on screen, and the RecyclerView keeps no adapter, as
            // it does for an answer without a result.
            @Override
            public void onFailure(@NonNull Call<ApiResponse<List<SportItem>>> call, @NonNull Throwable t) {
            }
        });
    }
}
