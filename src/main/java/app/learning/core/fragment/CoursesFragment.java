/*
 * Fills the "My Courses" tab. The base class calls load when it creates the view; the request uses
 * the token saved there, and the response goes with its learnings list to show, which chooses
 * between list, empty text and alert.
 */
package app.learning.core.fragment;

import androidx.annotation.NonNull;

import com.telrovio.learningcoursedominos.Model.Learning.LearningMainResponse;
import com.telrovio.learningcoursedominos.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** LearningActivity's "My Courses" tab: the user's courses; a course opens its page in WebViewActivity. */
public class CoursesFragment extends LearningListFragment {

    @Override
    public void load() {
        ApiClient.getApiService().getCourses(token).enqueue(new Callback<LearningMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<LearningMainResponse> call, @NonNull Response<LearningMainResponse> response) {
                // A missing body becomes a null list, which show treats like an empty one on
                // success: the empty text appears and no adapter is set.
                show(response, response.body() == null ? null : response.body().getLearnings());
            }

            @Override
            public void onFailure(@NonNull Call<LearningMainResponse> call, @NonNull Throwable t) {
                // A network failure is only printed. The tab keeps what it showed before and no
                // alert appears.
                t.printStackTrace();
            }
        });
    }
}
