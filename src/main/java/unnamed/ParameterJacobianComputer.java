/*
 * Approximates the derivative of an ODE's right-hand side with respect to a named parameter by
 * forward finite differences. The constructor stores a step size for each supported parameter. The
 * Jacobian method shifts that parameter by its step, re-evaluates the main equations, divides the
 * difference from the caller's yDot by the step, and then restores the parameter. Parameter names
 * and support checks are delegated to the parameterized ODE.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.MainStateJacobianProvider;
import org.apache.commons.math3.ode.ParameterJacobianProvider;
import org.apache.commons.math3.ode.ParameterizedODE;

public final class ParameterJacobianComputer implements ParameterJacobianProvider {
   public final FirstOrderDifferentialEquations equations;
   public final ParameterizedODE parameterizedOde;
   public final HashMap<String, Double> steps;

   public ParameterJacobianComputer(MainStateJacobianProvider jacobianProvider, ParameterizedODE ode, ParameterDerivative[] derivatives) {
      this.equations = jacobianProvider;
      this.parameterizedOde = ode;
      this.steps = new HashMap<>();
      int count = derivatives.length;

      for(int index = 0; index < count; ++index) {
         ParameterDerivative derivative = derivatives[index];
         String name = derivative.name;
         // Unsupported names get no step. A name that appears more than once keeps the step from
         // its last occurrence.
         if (ode.isSupported(name)) {
            this.steps.put(name, derivative.step);
         }
      }

   }

   @Override
   public final void computeParameterJacobian(double t, double[] y, double[] yDot, String paramName, double[] dFdP) {
      int dimension = this.equations.getDimension();
      if (this.parameterizedOde.isSupported(paramName)) {
         double[] shiftedDot = new double[dimension];
         double parameter = this.parameterizedOde.getParameter(paramName);
         // The step is unboxed from the map, so a name that is supported now but had no entry at
         // construction throws a NullPointerException.
         double step = (Double)this.steps.get(paramName);
         // Forward finite difference over the parameter step.
         this.parameterizedOde.setParameter(paramName, parameter + step);
         this.equations.computeDerivatives(t, y, shiftedDot);

         for(int i = 0; i < dimension; ++i) {
            // For example, yDot[0] 2.0, shifted value 2.003 and step 0.001 give dFdP[0] = 3.0.
            dFdP[i] = (shiftedDot[i] - yDot[i]) / step;
         }

         // The ODE object keeps the parameter, so without this restore later evaluations would
         // still see the shifted value.
         this.parameterizedOde.setParameter(paramName, parameter);
      } else {
         // An unsupported parameter yields a column of zeros across the first dimension entries.
         Arrays.fill(dFdP, 0, dimension, 0.0D);
      }

   }

   @Override
   public final Collection<String> getParametersNames() {
      return this.parameterizedOde.getParametersNames();
   }

   @Override
   public final boolean isSupported(String name) {
      return this.parameterizedOde.isSupported(name);
   }
}
