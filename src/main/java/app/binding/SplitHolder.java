/*
 * Serves either as a view binding that holds a layout root and its child views, or as a Room
 * data-access object for the throwables table, depending on which constructor built it. The kind
 * field records that role, and getRoot switches on it to cast owner back to the matching root view
 * type. The two static bind methods look up required children by ID and build holders of kind 7 or
 * 8, throwing when any child is absent. In the database role, owner holds the RoomDatabase and the
 * other fields hold helper objects made from it. Each query or write method gives Room a callable
 * built around this holder, either as a suspending transaction or as LiveData tied to the
 * throwables table.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable;
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase;
import com.chuckerteam.chucker.internal.data.room.RecordedThrowableDao;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.db.dao.ChuckerInsertAdapter;
import app.db.dao.ChuckerInsertCallable;
import app.db.dao.DaoDeleteCallable;
import app.db.dao.DaoQueryCallable;
import app.db.dao.HostDbCallable;
import app.db.dao.StatementQueries;

import kotlin.coroutines.Continuation;

/**
 * The meaning of owner, primary, secondary and tertiary depends on kind and on the constructor
 * used. Each method casts these fields as its own role requires, so calling it on a holder built
 * for another role fails with ClassCastException. The library parts the shrinker had merged in
 * are in SplitHolderLibInternals.
 */
public final class SplitHolder implements ViewBinding, RecordedThrowableDao {

	/**
	 * Role tag set by every constructor; getRoot reads it, and the database constructor fixes it
	 * at 10.
	 */
	public final int kind;

	public Object owner;

	public Object primary;

	public Object secondary;

	public Object tertiary;

	public SplitHolder(int kind, Object owner, Object primary, Object secondary, Object tertiary) {
		this.kind = kind;
		this.owner = owner;
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
	}
	/**
	 * Sets only kind, so all four object fields stay null; the flag argument is not stored.
	 */
	public SplitHolder(int kind, boolean flag) {
		this.kind = kind;
	}
	/**
	 * Database role: owner is the database, and the other three fields get helper objects built
	 * from it with the distinct second arguments 1, 2 and 3.
	 */
	public SplitHolder(ChuckerDatabase database) {
		kind = 10;
		this.owner = database;
		this.primary = new ChuckerInsertAdapter(database, 1);
		this.secondary = new StatementQueries(database, 2);
		this.tertiary = new StatementQueries(database, 3);
	}
	/**
	 * titleView goes to secondary and imageView to primary, so the field order does not follow the
	 * parameter order.
	 */
	public SplitHolder(LinearLayout root, AppCompatTextView titleView, AppCompatImageView imageView, AppCompatTextView messageView) {
		this.kind = 6;
		this.owner = root;
		this.secondary = titleView;
		this.primary = imageView;
		this.tertiary = messageView;
	}

	public SplitHolder(ViewGroup root, View firstView, MaterialButton button, View secondView, int kind) {
		this.kind = kind;
		this.owner = root;
		this.primary = firstView;
		this.tertiary = button;
		this.secondary = secondView;
	}

	public SplitHolder(ViewGroup root, MaterialButton button, View view, AppCompatTextView textView, int kind) {
		this.kind = kind;
		this.owner = root;
		this.tertiary = button;
		this.primary = view;
		this.secondary = textView;
	}

	/**
	 * The first argument lands in tertiary and the second in owner, unlike the view constructors,
	 * where owner is always the first argument.
	 */
	public SplitHolder(Object first, Object second, Cloneable third, Object fourth, int kind) {
		this.kind = kind;
		this.tertiary = first;
		this.owner = second;
		this.primary = third;
		this.secondary = fourth;
	}


	public static SplitHolder bindToolbar(View view) {
		Toolbar toolbar = (Toolbar) view;
		// id is updated before each lookup so the error names the first missing child; for
		// example, if the image view is found but the button is not, id holds the button's ID when
		// control falls through.
		int id = 2131364058;
		AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131364058);
		if (imageView != null) {
			id = 2131364059;
			MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131364059);
			if (button != null) {
				id = 2131364060;
				AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131364060);
				if (textView != null) {
					return new SplitHolder(toolbar, imageView, button, textView, 7);
				}
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the tracked id into a
		// readable name for the message.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static SplitHolder bindConstraintLayout(View view) {
		int id = 2131363619;
		AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363619);
		if (textView != null) {
			id = 2131364147;
			MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131364147);
			if (button != null) {
				ConstraintLayout layout = (ConstraintLayout) view;
				// The layout is passed as both root and secondary view, so owner and secondary
				// reference the same object.
				return new SplitHolder(layout, textView, button, layout, 8);
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	@Override
	public Object deleteAll(Continuation continuation) {
		RoomDatabase db = (RoomDatabase)owner;
		// Passing true runs the callable inside a transaction, and the call suspends through the
		// continuation instead of blocking.
		return CoroutinesRoom.execute(
			db,
			true,
			new HostDbCallable(this, 1),
			continuation);
	}

	@Override
	public Object deleteBefore(long threshold, Continuation continuation) {
		RoomDatabase db = (RoomDatabase)owner;
		return CoroutinesRoom.execute(
			db,
			true,
			new DaoDeleteCallable(this, threshold, 1),
			continuation
		);
	}
	@Override
	public LiveData getById(long id) {
		// The argument count of 1 matches the single placeholder, and bindLong uses 1-based
		// indexes.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM throwables WHERE id = ?", 1);
		query.bindLong(1, id);
		// Naming the throwables table makes the invalidation tracker re-run the query whenever
		// that table changes; false means the query runs outside a transaction.
		return ((RoomDatabase)owner).getInvalidationTracker().createLiveData(
			new String[]{"throwables"},
			false,
			new DaoQueryCallable(this, query, 1));
	}

	@Override
	public View getRoot() {
		Object root = null;
		switch(kind) {
			case 0: root = (ConstraintLayout)owner; break;
			case 1: root = (ConstraintLayout)owner; break;
			case 2: root = (ConstraintLayout)owner; break;
			case 3: root = (CoordinatorLayout)owner; break;
			case 4: root = (NestedScrollView)owner; break;
			case 5: root = (ConstraintLayout)owner; break;
			case 6: root = (LinearLayout)owner; break;
			case 7: root = (Toolbar)owner; break;
			case 8: root = (ConstraintLayout)owner; break;
			// Every kind from 9 upward, including the database kind 10, reaches this branch and is
			// cast as CoordinatorLayout.
			default: root = (CoordinatorLayout)owner; break;
		}

		return (View)root;
	}

	@Override
	public LiveData getTuples() {
		// Takes no arguments, reads five columns instead of the full row, and returns rows newest
		// first by date.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id,tag,date,clazz,message FROM throwables ORDER BY date DESC", 0);
		return ((RoomDatabase)owner).getInvalidationTracker().createLiveData(
			new String[]{"throwables"},
			false,
			new DaoQueryCallable(this, query, 0));
	}
	@Override
	public Object insert(RecordedThrowable throwable, Continuation continuation) {
		// Uses the same transactional, suspending pattern as the deletes; the callable receives
		// both this holder and the throwable to write.
		return CoroutinesRoom.execute(
			(RoomDatabase)owner,
			true,
			new ChuckerInsertCallable(1, this, throwable),
			continuation);
	}
}
