/*
 * Fills the "My Learning Path" tab the same way as the courses tab. load runs from the base
 * class's onCreateView with the saved token, and show picks the list, empty text or alert from the
 * response.
 */
package app.learning.core.fragment;

import androidx.annotation.NonNull;

import com.telrovio.learningcoursedominos.Model.Learning.LibraryMainResponse;
import com.telrovio.learningcoursedominos.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** LearningActivity's "My Learning Path" tab: the user's learning paths; a path opens its page in WebViewActivity. */
public class LearningPathFragment extends LearningListFragment {

    @Override
    public void load() {
        ApiClient.getApiService().getLearningPaths(token).enqueue(new Callback<LibraryMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<LibraryMainResponse> call, @NonNull Response<LibraryMainResponse> response) {
                // A null body gives a null list, so a successful but empty answer shows the empty
                // text.
                show(response, response.body() == null ? null : response.body().getLearnings());
            }

            @Override
            public void onFailure(@NonNull Call<LibraryMainResponse> call, @NonNull Throwable t) {
                // Network failures are printed only, leaving the list and empty text as they were.
                t.printStackTrace();
            }
        });
    }
}
