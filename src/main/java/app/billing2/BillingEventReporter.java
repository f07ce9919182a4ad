/*
 * Reports billing events by pairing each event with a shared base value and passing the combined
 * record to a ServiceEventSender built from the Context. The base lives in the mutable baseEvent
 * field. Methods that take a code build a new base from it and store that, so later events carry
 * it. A nonzero time goes into a local base used for one event only. Each public method catches
 * any Throwable and logs it under the BillingLogger tag, so a failed report never reaches the
 * caller.
 */
package app.billing2;

import android.content.Context;

import com.google.android.gms.internal.play_billing.f_2;
import com.google.android.gms.internal.play_billing.h_2;
import com.google.android.gms.internal.play_billing.n_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.u6e5u6e2u6e6_2;
import com.google.android.gms.internal.play_billing.u6e6u6e5u6e8_2;
import com.google.android.gms.internal.play_billing.u6e6u6e6u6df_2;
import com.google.android.gms.internal.play_billing.u6e6u6e6u6e1_2;
import com.google.android.gms.internal.play_billing.u6e6u6e6u6e4_2;
import com.google.android.gms.internal.play_billing.u6e6u6e7u6e1_2;
import com.google.android.gms.internal.play_billing.u6e6u6e7u6e8_2;
import com.google.android.gms.internal.play_billing.u6e6u6e8u6df_2;
import com.google.android.gms.internal.play_billing.u6e6u6e8u6e8_2;

public final class BillingEventReporter implements BillingEventLogger
{


	/**
	 * First replaces the stored base with one built with codee. Then, like logTimedEvent, it
	 * builds a new event from eventd with valS folded in. The time is derived from the
	 * just-updated base, so it carries the new code too.
	 */
	@Override
	public final void logEventWithTiming(u6e6u6e6u6df_2 eventd, int codee, long timee, boolean valS)
	{
		try
		{
			u6e6u6e7u6e8_2 analytics = (u6e6u6e7u6e8_2) baseEvent.ۥ۠۠();
			analytics.ۥ۠ۦ(codee);
			baseEvent = (u6e6u6e8u6df_2) analytics.ۥ۟ۤ();
			u6e6u6e5u6e8_2 eventWVal = (u6e6u6e5u6e8_2) eventd.ۥ۠۠();
			u6e6u6e8u6e8_2 value = (u6e6u6e8u6e8_2) eventd.ۥۡۤ().ۥ۠۠();
			value.ۥ۠ۢ(valS);
			eventWVal.ۥ۠ۦ(value);
			u6e6u6e6u6df_2 eventw = (u6e6u6e6u6df_2) eventWVal.ۥ۟ۤ();
			// With timee 0 the event goes out with the stored base unchanged; any other value,
			// negative included, goes into a local base only.
			u6e6u6e8u6df_2 eventWTim = baseEvent;
			if(timee != 0)
			{
				u6e6u6e7u6e8_2 anal = (u6e6u6e7u6e8_2) baseEvent.ۥ۠۠();
				anal.ۥۡ(timee);
				eventWTim = (u6e6u6e8u6df_2) anal.ۥ۟ۤ();
			}
			// sendEvent catches its own failures, so a send error is logged there rather than by
			// the catch below.
			sendEvent(eventw, eventWTim);
		}
		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);

		}


	}

	@Override
	public final void logEvent(u6e6u6e6u6df_2 eventd)
	{

		try
		{
			sendEvent(eventd, baseEvent);
		}
		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);
		}



	}

	/**
	 * Same as logEventWithTiming except the stored base is never replaced, so no code reaches
	 * later events.
	 */
	@Override
	public final void logTimedEvent(u6e6u6e6u6df_2 eventd, long timee, boolean valS)
	{
		try

		{
			u6e6u6e5u6e8_2 eventWVal = (u6e6u6e5u6e8_2) eventd.ۥ۠۠();
			u6e6u6e8u6e8_2 value = (u6e6u6e8u6e8_2) eventd.ۥۡۤ().ۥ۠۠();
			value.ۥ۠ۢ(valS);
			eventWVal.ۥ۠ۦ(value);
			u6e6u6e6u6df_2 eventw = (u6e6u6e6u6df_2) eventWVal.ۥ۟ۤ();
			u6e6u6e8u6df_2 eventWTim = baseEvent;
			if(timee != 0)
			{
				u6e6u6e7u6e8_2 anal = (u6e6u6e7u6e8_2) baseEvent.ۥ۠۠();
				anal.ۥۡ(timee);
				eventWTim = (u6e6u6e8u6df_2) anal.ۥ۟ۤ();

			}
			sendEvent(eventw, eventWTim);
		}
		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);

		}

	}

	/**
	 * Unlike logEventWithTiming, eventd is sent as passed, with no valS step.
	 */
	@Override
	public final void logEventUpdatingBase(u6e6u6e6u6df_2 eventd, int codee, long timee)
	{
		try
		{
			u6e6u6e7u6e8_2 analymalo = (u6e6u6e7u6e8_2) baseEvent.ۥ۠۠();
			analymalo.ۥ۠ۦ(codee);

			u6e6u6e8u6df_2 updatedBase = (u6e6u6e8u6df_2) analymalo.ۥ۟ۤ();
			baseEvent = updatedBase;
			// The timestamp applies to this event only; the stored base keeps just the code.
			if(timee != 0)
			{

				u6e6u6e7u6e8_2 analyma = (u6e6u6e7u6e8_2) updatedBase.ۥ۠۠();
				analyma.ۥۡ(timee);
				updatedBase = (u6e6u6e8u6df_2) analyma.ۥ۟ۤ();

			}


			sendEvent(eventd, updatedBase);
		}




		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);
		}



	}

	/**
	 * Builds the record directly instead of going through sendEvent, so eventd gets no null check
	 * here.
	 */
	@Override
	public final void logSimpleEvent(u6e6u6e7u6e1_2 eventd)
	{

		try
		{
			ServiceEventSender serviceEventSender = sender;
			f_2 hissen = h_2.ۥۢ();
			hissen.ۥ۠ۨ(baseEvent);
			hissen.ۥ۠ۦ(eventd);
			h_2 hissen2 = (h_2) hissen.ۥ۟ۤ();
			serviceEventSender.send(hissen2);
		}
		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);

		}
	}

	/**
	 * baseEvent is replaced first because logProductQueryDefault reads the field; this way the
	 * query is sent with the new code.
	 */
	@Override
	public final void logProductQuery(u6e6u6e6u6e4_2 eventd, int codee)
	{
		try
		{
			u6e6u6e7u6e8_2 broo = (u6e6u6e7u6e8_2) baseEvent.ۥ۠۠();
			broo.ۥ۠ۦ(codee);
			baseEvent = (u6e6u6e8u6df_2) broo.ۥ۟ۤ();
			logProductQueryDefault(eventd);

		}

		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);
		}

	}

	/**
	 * Uses a different setter from logSimpleEvent on the same record type; eventd is likewise not
	 * null-checked.
	 */
	@Override
	public final void logRawEvent(n_2 eventd)
	{

		try

		{
			ServiceEventSender senderSex = sender;
			f_2 eventWEvent = h_2.ۥۢ();
			eventWEvent.ۥ۠ۨ(baseEvent);
			eventWEvent.ۥۡ(eventd);
			h_2 eventLog = (h_2) eventWEvent.ۥ۟ۤ();
			senderSex.send(eventLog);


		}
		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);

		}

	}

	/**
	 * Product-query counterpart of logTimedEvent: prodQ is rebuilt with valS, and the stored base
	 * stays unchanged.
	 */
	@Override
	public final void logTimedProductQuery(u6e6u6e6u6e4_2 prodQ, long timee, boolean valS)
	{
		try
		{
			u6e6u6e6u6e1_2 prodQV = (u6e6u6e6u6e1_2) prodQ.ۥ۠۠();
			u6e6u6e8u6e8_2 value = (u6e6u6e8u6e8_2) prodQ.ۥۣۡ().ۥ۠۠();
			value.ۥ۠ۢ(valS);
			prodQV.ۥۣ۠(value);
			prodQ = (u6e6u6e6u6e4_2) prodQV.ۥ۟ۤ();
			u6e6u6e8u6df_2 eventWTim = baseEvent;
			if(timee != 0)
			{


				u6e6u6e7u6e8_2 anal = (u6e6u6e7u6e8_2) baseEvent.ۥ۠۠();
				anal.ۥۡ(timee);
				eventWTim = (u6e6u6e8u6df_2) anal.ۥ۟ۤ();

			}
			sendProductEvent(prodQ, eventWTim);

		}

		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);

		}

	}

	@Override
	public final void logProductQueryDefault(u6e6u6e6u6e4_2 eventd)
	{
		try
		{
			sendProductEvent(eventd, baseEvent);
		}
		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);

		}

	}

	@Override
	public final void logServiceRequest(r_2 eventd)
	{
		// A null request is dropped silently, with nothing logged.
		if(eventd == null)
		{

			return;
		}

		try

		{

			f_2 hissen2 = h_2.ۥۢ();
			hissen2.ۥ۠ۨ(baseEvent);

			hissen2.ۥۡ۟(eventd);
			h_2 hissen = (h_2) hissen2.ۥ۟ۤ();

			sender.send(hissen);
		}
		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);

		}


	}
	/**
	 * The sender is created once here and reused for every report; base becomes the first value of
	 * baseEvent.
	 */
	public BillingEventReporter(Context contexta, u6e6u6e8u6df_2 base)
	{


		sender = new ServiceEventSender(contexta);
		baseEvent = base;
	}

	/**
	 * Reassigned by the four methods that take a code, and read as the default base by every send
	 * path.
	 */
	public u6e6u6e8u6df_2 baseEvent;
	public final ServiceEventSender sender;

	/**
	 * Same flow as logProductQuery for general events: the base is replaced before logEvent reads
	 * it.
	 */
	@Override
	public final void logEventWithCodeAndBase(u6e6u6e6u6df_2 eventd, int code)
	{
		try
		{
			u6e6u6e7u6e8_2 analyzer = (u6e6u6e7u6e8_2) baseEvent.ۥ۠۠();
			analyzer.ۥ۠ۦ(code);
			baseEvent = (u6e6u6e8u6df_2) analyzer.ۥ۟ۤ();


			logEvent(eventd);
		}
		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);
		}
	}

	/**
	 * Null events are dropped without logging. eventer is used as given, so callers choose between
	 * the stored base and a timed local one.
	 */
	public final void sendEvent(u6e6u6e6u6df_2 event, u6e6u6e8u6df_2 eventer)
	{

		if (event == null)
		{
			return;
		}

		try
		{
			f_2 eventWithEvent = h_2.ۥۢ();
			eventWithEvent.ۥ۠ۨ(eventer);
			eventWithEvent.ۥ۠ۢ(event);
			h_2 hissen2 = (h_2) eventWithEvent.ۥ۟ۤ();


			sender.send(hissen2);
		}
		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);
		}
	}

	/**
	 * Mirror of sendEvent for product queries, passing prodq through a different setter on the
	 * same record type.
	 */
	public final void sendProductEvent(u6e6u6e6u6e4_2 prodq, u6e6u6e8u6df_2 eventbase)
	{

		if (prodq == null)
		{
			return;
		}

		try
		{
			f_2 eventWProductQ = h_2.ۥۢ();
			eventWProductQ.ۥ۠ۨ(eventbase);
			eventWProductQ.ۥۣ۠(prodq);
			h_2 productEvent = (h_2) eventWProductQ.ۥ۟ۤ();

			sender.send(productEvent);
		}
		catch (Throwable e)
		{
			u6e5u6e2u6e6_2.ۥ۠("BillingLogger", "Unable to log.", e);

		}

	}
}
