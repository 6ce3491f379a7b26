package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.dalsatix.MapApplication;
import com.dalsatix.endeavors.EndeavorListFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of SaveAndDownloadViewModel.endeavorsAndCategories: the endeavor categories and
 * their endeavors that the endeavor selector lists, read the way the onboarding endeavor list reads
 * them (EndeavorListFactory.getCleanEndeavorsAndCategories).
 */
public final class EndeavorsAndCategoriesInitializer
        implements Function0<MutableLiveData<List<EndeavorListFactory.JsonStructuredEndeavor>>> {

    public static final EndeavorsAndCategoriesInitializer INSTANCE = new EndeavorsAndCategoriesInitializer();

    @Override
    public MutableLiveData<List<EndeavorListFactory.JsonStructuredEndeavor>> invoke() {
        MapApplication app = MapApplication.getInstance();
        EndeavorListFactory listFactory =
                new EndeavorListFactory(app, app.getFileUtil(), new ObjectMapper());
        return new MutableLiveData<>(listFactory.getCleanEndeavorsAndCategories());
    }
}
