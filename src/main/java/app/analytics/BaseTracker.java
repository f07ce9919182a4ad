package app.analytics;

import com.google.android.gms.common.internal.Preconditions;
import app.util4.Clock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseTracker {

	
	public final Analytics analytics;
	
	/**
	 * The session created when this tracker was constructed.
	 */

	public final Session session;
	
	/**
	 * The listeners for this tracker. These get notified when a new session is built.
	 */
	
	public final List listeners;
	
	
	


	/**
	 * Constructs a new BaseTracker and starts its session.
	 *
	 * @param analytics the analytics instance to use.
	 * @param clock the clock to use.
	 */

	public BaseTracker(Analytics analytics, Clock clock) {
		Preconditions.checkNotNull(analytics);
		
		this.analytics = analytics;
		this.listeners = new ArrayList();
		
		// Session receives this tracker before this.session is assigned, so during construction
		// and start the field is still null.
		Session ret = new Session(this, clock);

		ret.start();

		// The field is set only after start returns.
		this.session = ret;
	}

	/**
	 * Notifies registered listeners that a new session was created.
	 *
	 * @param session the new session.
	 */
	 public final void notifyListeners(Session session) {
		Iterator iterator = this.listeners.iterator();

		if (iterator.hasNext()) {
			android.support.v4.media.session.u6e5u6df_2.ۥ(iterator.next());
			throw null;
		}
	}

	

}
