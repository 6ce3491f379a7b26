/*
 * On each invoke, builds a fresh simple type for the given type parameter, with its member scope
 * deferred behind a LazyScopeAdapter.
 */
package unnamed;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

/* Builds the type of a type parameter whose member scope is computed lazily. */
public final class TypeParameterSupplier implements Function0 {
   public final AbstractTypeParameterDescriptor typeParameter;
   public final Name name;

   public TypeParameterSupplier(AbstractTypeParameterDescriptor typeParameter, Name name) {
      super();
      this.typeParameter = typeParameter;
      this.name = name;
   }

   @Override
   public final Object invoke() {
      // Passes empty attributes, the parameter's own type constructor, no type arguments and false
      // for nullability. The scope comes from MemberScopeSupplier, given this supplier and 0, when
      // it is first needed.
      return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(
         TypeAttributes.Companion.getEmpty(),
         this.typeParameter.getTypeConstructor(),
         Collections.emptyList(),
         false,
         new LazyScopeAdapter(new MemberScopeSupplier(this, 0))
      );
   }
}
