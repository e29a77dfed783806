/*
 * Continuation for AssetFilterRepository.hasAssetsChanged. invokeSuspend stores the resumed value
 * in value, not in result, sets the top bit of label and calls hasAssetsChanged with this object
 * so it resumes from its saved state. The assets and repository reference fields are not set here.
 */
package unnamed;

import com.api.core.backend.repositories.assets.models.CommonAssets;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterAssetsContinuation extends ContinuationImpl {

  public CommonAssets assets;

  public AssetFilterRepository currentRepository;
  
  public Object value;

  public int label;

  public final AssetFilterRepository repository;

  public AssetFilterRepository preparedRepository;

  public Object result;

  @Override
  public final Object invokeSuspend(Object o) {
    value = o;
    label |= Integer.MIN_VALUE;
    return repository.hasAssetsChanged(this);
  }

  public FilterAssetsContinuation(
      AssetFilterRepository assetFilterRepository,
      Continuation continuation) {
    super(continuation);
    repository = assetFilterRepository;
  }
}
