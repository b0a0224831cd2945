/*
 * Binds the item_star_auditions_qa layout, a LinearLayout root with an EditText and a TextView.
 * Each inflate overload inflates the layout and passes the root to bind. bind looks up both
 * children by ID and either returns a fully set instance or throws naming the first child that is
 * absent.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemStarAuditionsQaBinding implements ViewBinding {
  /**
   * Obtained in bind by a cast, so a root of any type other than LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final TextView tvQuestion;

  public ItemStarAuditionsQaBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarAuditionsQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarAuditionsQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. Attachment happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_star_auditions_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarAuditionsQaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // et_answer is checked first, so if both IDs are absent the error names et_answer, not
      // tv_question.
      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemStarAuditionsQaBinding((LinearLayout) rootView, etAnswer, tvQuestion);
    }
    // getResourceName turns the int ID into a readable name such as one ending in id/tv_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
