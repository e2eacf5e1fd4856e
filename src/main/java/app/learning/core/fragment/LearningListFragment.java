package app.learning.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.core.adapter.CourseListAdapter;
import app.training.core.callback.ErrorAlert;

import com.telrovio.learningcoursedominos.Model.Learning.NewLearning;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

import retrofit2.Response;

/**
 * What the two learning tabs share: a list of the user's courses or learning paths from the server, the empty
 * text when there are none, and the server's "detail" in an "Alert !" whose Ok leads to brand selection.
 */
public abstract class LearningListFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView errorMessage;
    public String token;

    /** Requests the tab's list. */
    public abstract void load();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learning_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        errorMessage = view.findViewById(R.id.tvErrorMessage);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        token = requireContext().getSharedPreferences("UID", 0).getString("Token", "");
        load();
        return view;
    }

    /** Shows the answered list, or the empty text, or the error alert. */
    public void show(Response<?> response, List<NewLearning> learnings) {
        if (getActivity() == null) return;
        if (response.isSuccessful()) {
            errorMessage.setVisibility(learnings == null || learnings.isEmpty() ? View.VISIBLE : View.GONE);
            if (learnings != null) recyclerView.setAdapter(new CourseListAdapter(getActivity(), learnings));
            return;
        }
        ErrorAlert.show(getActivity(), response, ErrorAlert.Leave.ALWAYS);
    }
}
