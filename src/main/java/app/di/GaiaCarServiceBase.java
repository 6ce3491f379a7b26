/*
 * Abstract type joining GaiaCarAppService.GaiaCarAppEntryPoint and nl.a_2, with no members of its
 * own.
 */
package app.di;

import com.dalsatix.services.carservice.GaiaCarAppService;

public abstract class GaiaCarServiceBase implements GaiaCarAppService.GaiaCarAppEntryPoint, nl.a_2 {}
