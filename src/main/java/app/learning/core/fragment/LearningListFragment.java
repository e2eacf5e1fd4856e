package app.learning.core.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.core.adapter.CourseListAdapter;

import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;
import com.telrovio.learningcoursedominos.Model.Learning.NewLearning;
import com.telrovio.learningcoursedominos.R;

import org.json.JSONObject;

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
        try {
            String status = new JSONObject(response.errorBody().string()).getString("detail");
            new AlertDialog.Builder(getActivity())
                    .setTitle("Alert !")
                    .setMessage(status)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), NewBrandSelectionActivity.class));
                            requireActivity().finish();
                        }
                    })
                    .create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
