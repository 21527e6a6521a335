package viewholders

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TransactionDaoBinding
import com.lorvotro.presentation.R

// The nested-list row's views, looked up under the root TransactionDaoBinding.bind keeps
// (layout adapter_credits_nested_list); a missing one fails as a generated binding does.

val TransactionDaoBinding.rvNestedList: RecyclerView
    get() = requireNotNull(root.findViewById<RecyclerView>(R.id.rvNestedList)) {
        "Missing required view with ID: rvNestedList"
    }

val TransactionDaoBinding.ivNestedListImage: AppCompatImageView
    get() = requireNotNull(root.findViewById<AppCompatImageView>(R.id.ivNestedListImage)) {
        "Missing required view with ID: ivNestedListImage"
    }
