/*
 * Routes calls to a form's procedures by the integer selector each ModuleMethod carries. The
 * matchN methods, one per argument count, check argument types where a selector needs them. On
 * success they store the arguments, the method and the count in the CallContext and return 0; a
 * failed check returns a negative code. The applyN methods cast the arguments, raising WrongType
 * on a bad cast, and forward to an instance method of the Screen1 in $main or to a static lambda
 * on Screen1. Calls without a result return Values.empty, boolean ones Boolean.TRUE or FALSE, and
 * selectors a method does not list fall through to ModuleBody.
 */
package valvadex.ai_medaliprof.microbit_UART_voiture_3;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Runtime environment for a single form.
 **/

// Dispatches the form's procedures by selector number.

public class Screen1$frame extends ModuleBody {
      /**
       * Target of every instance call in the apply methods. The constructor leaves it null, so it
       * must be assigned before any selector that calls through it, or that call throws
       * NullPointerException; selectors that call static Screen1 lambdas do not read it.
       */
      Screen1 $main;

    /**
     * Accepts one-argument calls; pc is set to 1 to record the argument count, and a selector
     * listed here must also appear in apply1 to be carried out.
     */
    public int match1(ModuleMethod method,
	                 Object object, CallContext callContext) {
	switch (method.selector) {
	case 1:
	    callContext.value1 = object;
	    callContext.proc = method;
	    callContext.pc = 1;
	    break;
	case 2:
	    if (!(object instanceof Screen1))
		return -786431;
	    callContext.value1 = object;
	    callContext.proc = method;
	    callContext.pc = 1;
	    break;
	case 3:
	    callContext.value1 = object;
	    callContext.proc = method;
	    callContext.pc = 1;
	    break;
	// The one-argument form of lookup-in-form-environment; the same selector is matched again in
	// match2 for the two-argument form.
	case 5:
	    if (!(object instanceof Symbol))
		return -786431;
	    callContext.value1 = object;
	    callContext.proc = method;
	    callContext.pc = 1;
	    break;
	case 7:
	    if (!(object instanceof Symbol))
		return -786431;
	    callContext.value1 = object;
	    callContext.proc = method;
	    callContext.pc = 1;
	    break;
	case 12:
	    callContext.value1 = object;
	    callContext.proc = method;
	    callContext.pc = 1;
	    break;
	case 13:
	    callContext.value1 = object;
	    callContext.proc = method;
	    callContext.pc = 1;
	    break;
	case 14:
	    // Only a Throwable passes, and apply1 then hands it on unchanged to processException.
	    if (!(object instanceof Throwable))
		return -786431;
	    callContext.value1 = object;
	    callContext.proc = method;
	    callContext.pc = 1;
	    break;
	// Both selectors take one argument of any type, passed straight to lambda3 or lambda5.
	case 20:
	case 21:
	    callContext.value1 = object;
	    callContext.proc = method;
	    callContext.pc = 1;
	    break;
        // No type check: any object is stored and later handed unchanged to
        // WebViewer1$WebViewStringChange.
        case 81: callContext.value1 = object; callContext.proc = method;  callContext.pc = 1; break;
	// A nonzero return tells the caller the selector was not matched here, leaving the decision to
	// ModuleBody.
	default:
	    return super.match1(method, object, callContext);
	}
	return 0;
    }
  /**
   * Runs a zero-argument procedure; each case either calls a static lambda or an event method on
   * $main, and the value it returns is passed back unchanged.
   */
  public Object apply0(ModuleMethod method) throws Throwable
    {
      switch (method.selector)
	{
	case 18:
	  return Screen1.lambda2();
	case 19:
	  // $define has no result, so the empty Values object stands in as the return value.
	  $main.$define();
	  return Values.empty;
	case 22:
	  return Screen1.lambda4 ();
	case 23:
	  return Screen1.lambda6 ();
	case 24:
	  return Screen1.lambda8 ();
	case 25:
	  return Screen1.lambda7 ();
	case 26:
	  return Screen1.lambda9 ();
	case 27:
	  return Screen1.lambda10 ();
	case 28:
	  return Screen1.lambda11 ();
	case 29:
	  return Screen1.lambda12 ();
	case 30:
	  // Like the other $main cases, this needs $main to be set; the lambda cases beside it do not.
	  return $main.Screen1$Initialize();
	case 31:
	  return Screen1.lambda13 ();
	case 32:
	  return Screen1.lambda14 ();
	case 33:
	  return Screen1.lambda15 ();
	case 34:
	  return Screen1.lambda16 ();
	case 35:
	  return $main.btnScan$Click ();
	case 36:
	  return Screen1.lambda17 ();
	case 37:
	  return Screen1.lambda18 ();
	case 38:
	  return $main.btStopScan$Click ();
	case 39:
	  return Screen1.lambda19 ();
	case 40:
	  return Screen1.lambda20 ();
	case 41:
	  return $main.btnConnect$Click ();
	case 42:
	  return Screen1.lambda21 ();
	case 43:
	  return Screen1.lambda22 ();
	case 44:
	  return $main.btnDisconnect$Click ();
	case 45:
	  return Screen1.lambda23 ();
	case 46:
	  return Screen1.lambda24 ();
	case 47:
	  return Screen1.lambda25 ();
	case 48:
	  return Screen1.lambda26 ();
	case 49:
	  return Screen1.lambda27 ();
	case 50:
	  return Screen1.lambda28 ();
	case 51:
	  return Screen1.lambda29 ();
	case 52:
	  return Screen1.lambda30 ();
	case 53:
	  return Screen1.lambda31 ();
	case 54:
	  return Screen1.lambda32 ();
	case 55:
	  return Screen1.lambda33 ();
	case 56:
	  return Screen1.lambda34 ();
	case 57:
	  return Screen1.lambda35 ();
	case 58:
	  return Screen1.lambda36 ();
	case 59:
	  return $main.Haut$TouchUp ();
	case 60:
	  return $main.Haut$TouchDown ();
	case 61:
	  return Screen1.lambda37 ();
	case 62:
	  return Screen1.lambda38 ();
	case 63:
	  return Screen1.lambda39 ();
	case 64:
	  return Screen1.lambda40 ();
	case 65:
	  return $main.gauche$TouchDown ();
	case 66:
	  return $main.gauche$TouchUp ();
	case 67:
	  return Screen1.lambda41 ();
	case 68:
	  return Screen1.lambda42 ();
	case 69:
	  return Screen1.lambda43 ();
	case 70:
	  return Screen1.lambda44 ();
	case 71:
	  return $main.droite$TouchDown ();
	case 72:
	  return $main.droite$TouchUp ();
	case 73:
	  return Screen1.lambda45 ();
	case 74:
	  return Screen1.lambda46 ();
	case 75:
	  return Screen1.lambda47 ();
	case 76:
	  return Screen1.lambda48 ();
	case 77:
	  return $main.bas$TouchDown ();
	case 78:
	  return $main.bas$TouchUp ();
	case 79:
	  return Screen1.lambda49 ();
	case 80:
	  return Screen1.lambda50 ();
        // These three selectors, with 86 and 87, are the zero-argument calls added beside the
        // numbered block and must stay listed in match0 as well.
        case 82: return $main.BluetoothLE1$Connected ();
        case 84: return $main.BluetoothLE1$DeviceFound ();
        case 85: return $main.BluetoothLE1$Disconnected ();
        case 86: return Screen1.lambda51 ();
        case 87: return Screen1.lambda52 (); 
	}
      // Reached for any selector the switch does not list, including every selector that takes
      // arguments.
      return super.apply0 (method);
    }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable
    {
      switch (method.selector)
	{
	case 1:
	    return $main.getSimpleName(arg1);
	// The cast happens here rather than in the match step, so a non-Bundle argument becomes a
	// WrongType naming onCreate and argument 1.
	case 2:
	    {
		Bundle bundle;
		try {
		    bundle = (Bundle) arg1;
		} catch (ClassCastException e) {
		    throw new WrongType(e, "onCreate", 1, arg1);
		}
		$main.onCreate(bundle);
		return Values.empty;
	    }
	case 3:
	    $main.androidLogForm(arg1);
	    return Values.empty;
	case 5:
	    {
		Symbol symbol;
		try {
		    symbol = (Symbol) arg1;
		} catch (ClassCastException e) {
		    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
		}
		return $main.lookupInFormEnvironment(symbol);
	    }
	case 7:
	    {
		Symbol symbol;
		try {
		    symbol = (Symbol) arg1;
		} catch (ClassCastException e) {
		    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
		}
		// The primitive boolean is boxed to one of the two shared Boolean constants.
		return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE
		    : Boolean.FALSE;
	    }
	case 12:
	    $main.addToFormDoAfterCreation(arg1);
	    return Values.empty;
	case 13:
	    $main.sendError(arg1);
	    return Values.empty;
	case 14:
	  return $main.processException(arg1);
	case 20:
	  return Screen1.lambda3 (arg1);
	case 21:
	  return Screen1.lambda5 (arg1);
        case 81: return $main.WebViewer1$WebViewStringChange (arg1);
	}
      return super.apply1 (method, arg1);
    }

  /**
   * Two-argument calls; for selectors 4, 5 and 8 the first argument must be a Symbol, the second
   * is passed on untyped.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
    {
      switch (method.selector)
	{
	case 4:
	    {
		Symbol symbol;
		try {
		    symbol = (Symbol) arg1;
		} catch (ClassCastException e) {
		    throw new WrongType(e, "add-to-form-environment", 1, arg1);
		}
		$main.addToFormEnvironment(symbol, arg2);
		return Values.empty;
	    }
	// Same procedure as the one-argument selector 5, but the extra argument is passed along to the
	// two-argument lookupInFormEnvironment.
	case 5:
	    {
		Symbol symbol;
		try {
		    symbol = (Symbol) arg1;
		} catch (ClassCastException e) {
		    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
		}
		return $main.lookupInFormEnvironment (symbol, arg2);
	    }
	case 8:
	    {
		Symbol symbol;
		try {
		    symbol = (Symbol) arg1;
		} catch (ClassCastException e) {
		    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
		}
		$main.addToGlobalVarEnvironment(symbol, arg2);
		return Values.empty;
	    }
	case 9:
	    $main.addToEvents(arg1, arg2);
	    return Values.empty;
	case 11:
	    $main.addToGlobalVars(arg1, arg2);
	    return Values.empty;
        // Returns whatever lookupHandler yields, with no cast on either argument.
        case 17: return $main.lookupHandler (arg1, arg2);
	}
      return super.apply2 (method, arg1, arg2);
    }

  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable
    {
        // Selector 83 is the only three-argument procedure; all three values are passed on uncast.
        if (method.selector == 83) return $main.BluetoothLE1$BytesReceived (arg1, arg2, arg3); 
      return super.apply3 (method, arg1, arg2, arg3);
    }

  /**
   * Four-argument calls: selector 10 forwards raw values, while 15 and 16 cast each argument in
   * turn, so WrongType names the first position that fails.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
    { 
        switch (method.selector)
	  {
	    case 10: 
	        $main.addToComponents (arg1, arg2, arg3, arg4);
	        return Values.empty;
	    case 15:
	        {
		    Component component;
		    try {
			component = (Component) arg1;
		    } catch (ClassCastException e) {
			throw new WrongType(e, "dispatchEvent", 1, arg1);
		    }
		    String componentName;
		    try {
			componentName = (String) arg2;
		    } catch (ClassCastException e) {
			throw new WrongType(e, "dispatchEvent", 2, arg2);
		    }
		    String eventName;
		    try {
			eventName = (String) arg3;
		    } catch (ClassCastException e) {
			throw new WrongType(e, "dispatchEvent", 3, arg3);
		    }
		    Object[] args;
		    try {
			args = (Object[]) arg4;
		    } catch (ClassCastException e) {
			throw new WrongType(e, "dispatchEvent", 4, arg4);
		    }
		    // The four casts run in argument order; a null args value passes the Object[] cast, as
		    // match4 also allows.
		    return $main.dispatchEvent (component, componentName,
			 eventName, args) ? Boolean.TRUE : Boolean.FALSE;
	        }
	    // The third argument is not cast: it is turned into a boolean below, and only args is cast
	    // to Object[].
	    case 16: 
	        {
		    Component component;
		    try {
			component = (Component) arg1;
		    } catch (ClassCastException e) {
			throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
		    }
		    String eventName;
		    try {
			eventName = (String) arg2;
		    } catch (ClassCastException e) {
			throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
		    }
		    Object[] args;
		    try {
			args = (Object[]) arg4;
		    } catch (ClassCastException e) {
			throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
		    }
		    // Compared by identity with Boolean.FALSE, so any other value, null included, counts
		    // as true; for example Boolean.TRUE or the string "no" both give true.
		    $main.dispatchGenericEvent (component, eventName, arg3
			 != Boolean.FALSE, args);
		    return Values.empty;
	        }
	  }
	return super.apply4 (method, arg1, arg2, arg3, arg4);
    }

    /**
     * Only selector 83 is a three-argument call, and it takes values of any type.
     */
    public int match3(ModuleMethod method, Object value1,
		      Object value2, Object value3, CallContext callContext) {
        if (method.selector == 83) {
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.value3 = value3;
            callContext.proc = method;
            callContext.pc = 3;
            return 0;
        }
        return super.match3(method, value1, value2, value3,
			    callContext);
    }

    /**
     * Each failed check returns its own code, and the code drops by one for each later argument
     * position: the first argument gives -786431, the fourth gives -786428.
     */
    public int match4(ModuleMethod method, Object value1,
	    			Object value2, Object value3, Object value4,
				CallContext callContext) {
	switch (method.selector) {
	case 10:
	    callContext.value1 = value1;
	    callContext.value2 = value2;
	    callContext.value3 = value3;
	    callContext.value4 = value4;
	    callContext.proc = method;
	    callContext.pc = 4;
	    break;
	case 15:
	    if (!(value1 instanceof Component))
		return -786431;
	    callContext.value1 = value1;
	    if (!(value2 instanceof String))
		return -786430;
	    callContext.value2 = value2;
	    if (!(value3 instanceof String))
		return -786429;
	    callContext.value3 = value3;
	    // A null fourth argument is accepted here even though it is not an Object[].
	    if (value4 != null && !(value4 instanceof Object[]))
		return -786428;
	    callContext.value4 = value4;
	    callContext.proc = method;
	    callContext.pc = 4;
	    break;
	case 16:
	    if (!(value1 instanceof Component))
		return -786431;
	    callContext.value1 = value1;
	    if (!(value2 instanceof String))
		return -786430;
	    callContext.value2 = value2;
	    // The third and fourth values are stored unchecked; apply4 reads the third as a flag and
	    // casts the fourth later.
	    callContext.value3 = value3;
	    callContext.value4 = value4;
	    callContext.proc = method;
	    callContext.pc = 4;
	    break;
	default:
	    return super.match4(method, value1, value2,
				value3, value4, callContext);
	}
	return 0;
    }

  /**
   * Zero-argument calls have nothing to store, so only the method and a count of 0 go into the
   * context.
   */
  public int match0 (ModuleMethod method, CallContext callContext)
    {
	switch (method.selector)
	  {
	  case 18:
	    callContext.proc = method;
	    callContext.pc = 0;
            break;
	  case 19:
	    callContext.proc = method;
	    callContext.pc = 0;
            break;
	  // Every zero-argument selector dispatched by apply0 other than 18 and 19 is listed here; a
	  // selector added to apply0 but not here would be passed to ModuleBody instead of running.
	  case 22:
	  case 23:
	  case 24:
	  case 25:
	  case 26:
	  case 27:
	  case 28:
	  case 29:
	  case 30:
	  case 31:
	  case 32:
	  case 33:
	  case 34:
	  case 35:
	  case 36:
	  case 37:
	  case 38:
	  case 39:
	  case 40:
	  case 41:
	  case 42:
	  case 43:
	  case 44:
	  case 45:
	  case 46:
	  case 47:
	  case 48:
	  case 49:
	  case 50:
	  case 51:
	  case 52:
	  case 53:
	  case 54:
	  case 55:
	  case 56:
	  case 57:
	  case 58:
	  case 59:
	  case 60:
	  case 61:
	  case 62:
	  case 63:
	  case 64:
	  case 65:
	  case 66:
	  case 67:
	  case 68:
	  case 69:
	  case 70:
	  case 71:
	  case 72:
	  case 73:
	  case 74:
	  case 75:
	  case 76:
	  case 77:
	  case 78:
	  case 79:
	  case 80:
	  case 82: case 84: case 85: case 86: case 87:
	    callContext.proc = method;
	    callContext.pc = 0;
	    break;
	  default:
	    return super.match0(method, callContext);
	  }
	return 0;
    }

  /**
   * For selectors 4, 5 and 8 the Symbol check mirrors the cast in apply2; for 9, 11 and 17 both
   * arguments are taken as they come.
   */
  public int match2 (ModuleMethod method, Object arg1, Object arg2,
		     CallContext callContext)
    {
      switch (method.selector)
	{
	case 4:
	    if (!(arg1 instanceof Symbol))
		return -786431;
	    callContext.value1 = arg1;
	    callContext.value2 = arg2;
				    callContext.proc = method;
				    callContext.pc = 2;
	    break;
	case 5: 
	    if (!(arg1 instanceof Symbol))
		return -786431;
	    callContext.value1 = arg1;
	    callContext.value2 = arg2;
	    callContext.proc = method; callContext.pc = 2; break;
	case 8: 
	    if (!(arg1 instanceof Symbol))
		return -786431;
	    callContext.value1 = arg1;
	    callContext.value2 = arg2;
	    callContext.proc = method;
	    callContext.pc = 2;
	    break;
	case 9:
	    callContext.value1 = arg1;
	    callContext.value2 = arg2;
	    callContext.proc = method;
				    callContext.pc = 2;
	    break;
	case 11:
	    callContext.value1 = arg1;
	    callContext.value2 = arg2;
	    callContext.proc = method;
				    callContext.pc = 2;
	    break;
	case 17:
	    callContext.value1 = arg1;
	    callContext.value2 = arg2;
	    callContext.proc = method;
				    callContext.pc = 2;
	    break;
	default:
	    return super.match2(method, arg1, arg2, callContext);
	}
      return 0;
    }

  /**
   * Creates the frame with no form attached; $main must be assigned afterwards before form methods
   * can be dispatched.
   */
  public Screen1$frame ()
  {
    $main = null;

  }
}
