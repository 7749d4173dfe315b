/*
 * Wraps a performance-monitoring trace that is built directly from the library's singletons and a
 * new clock, so callers can bump one counter metric and end the trace. The second constructor
 * stores a layout object in the same field instead.
 */
package ag.app.android.Control.FirebaseUtils.Tracer;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;

import java.util.Objects;

public final class FirebaseTracer {

	public final Object myTrace;

	@SuppressLint("VisibleForTests")
	public FirebaseTracer(String myTraceName){
		Objects.requireNonNull(FirebasePerformance.getInstance());
		myTrace=new Trace(myTraceName, TransportManager.getInstance(),new Clock(),AppStateMonitor.getInstance(),GaugeManager.getInstance());
	}

	public FirebaseTracer(LinearLayout myObjectTrace){
		myTrace=myObjectTrace;
	}

	/**
	 * Adds 1 to the named metric and then ends the whole trace in the same call.
	 */
	public final void increment(String myMetric){
		((Trace)myTrace).incrementMetric(myMetric,1);
		stop();
	}

	public final void stop(){
		((Trace)myTrace).stop();
	}
}
