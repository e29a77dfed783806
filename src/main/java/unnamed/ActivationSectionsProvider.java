/*
 * A no-argument Kotlin function object. The variant fixed at construction picks which content list
 * it builds from the StoryImageLoader it holds. Variant 0 builds three activation story groups
 * whose images come from buildStoryImageUrl. Variant 1 turns the loader's lazily computed sources
 * into covers. Any other value builds one tutorial group about the robot, with images from
 * buildHowRobotWorksImageUrl. The first and last cases allocate new lists on every call, and
 * variant 1 maps into a new list each time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both fields are set only in the constructor, so a given instance always produces the same kind
 * of list.
 */
public final class ActivationSectionsProvider extends Lambda implements Function0 {
    public final int variant;
    public final StoryImageLoader presenter;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches call buildSections, so this switch does not change the result; the
        // variant is read again inside buildSections.
        switch (variant) {
            case 0:
                return buildSections();
            case 1:
                return buildSections();
            default:
                return buildSections();
        }
    }

    /**
     * Returns a list of StoriesData sections for variants 0 and other values, but a list of
     * StoryCover for variant 1, so callers must know which variant they built.
     */
    public final List buildSections() {
        int i = this.variant;
        StoryImageLoader storyImageLoader = this.presenter;
        switch (i) {
            case 0:
                ArrayList sectionList = new ArrayList();
                // The result is discarded; the call throws NullPointerException when presenter is
                // null, even though the URL builders used below are static.
                storyImageLoader.getClass();
                Integer valueOf = Integer.valueOf(StringResources.stories_tittle_1_3_text);
                Integer valueOf2 = Integer.valueOf(StringResources.stories_description_1_3_text);
                String buildStoryImageUrl = StoryImageLoader.buildStoryImageUrl("indicators");
                // Three items for the first group; only the third passes a one-element list of
                // string resource ids as its second argument.
                StoryItem[] featureBlockArr = {new StoryItem(valueOf, null, valueOf2, null, buildStoryImageUrl, null, false, null, 4013), new StoryItem(Integer.valueOf(StringResources.stories_title_tech_analysis_1_2_text), null, Integer.valueOf(StringResources.stories_description_1_2_text), null, StoryImageLoader.buildStoryImageUrl("analysis"), null, false, null, 4013), new StoryItem(Integer.valueOf(StringResources.stories_tittle_1_1_text), ListUtils.listOf(Integer.valueOf(StringResources.percent_profit_with_signals_without_plus)), Integer.valueOf(StringResources.stories_description_1_1_text), null, StoryImageLoader.buildStoryImageUrl("accuracy"), null, false, null, 4009)};
                List asList = ArrayUtils.asList(featureBlockArr);
                // All three groups share the same tag string, so consumers can tell them apart
                // only by their position in the returned list.
                sectionList.add(new StoriesData("stories - activation", asList));
                List asList2 = ArrayUtils.asList(new StoryItem[]{new StoryItem(Integer.valueOf(StringResources.stories_tittle_2_1_text), ArrayUtils.asList(Integer.valueOf(AppStringRes.app_name), Integer.valueOf(AppStringRes.platform_name)), Integer.valueOf(StringResources.stories_description_2_1_text), null, StoryImageLoader.buildStoryImageUrl("investing_flags"), null, false, null, 3981), new StoryItem(Integer.valueOf(StringResources.stories_tittle_2_2_text), null, Integer.valueOf(StringResources.stories_description_2_2_text), null, StoryImageLoader.buildStoryImageUrl("investing_settings"), null, false, null, 4013)});
                sectionList.add(new StoriesData("stories - activation", asList2));
                List listOf = ListUtils.listOf(new StoryItem(Integer.valueOf(StringResources.instant_support_label), null, Integer.valueOf(StringResources.stories_description_4_1_text), null, StoryImageLoader.buildStoryImageUrl("support_questions"), null, false, null, 4013));
                sectionList.add(new StoriesData("stories - activation", listOf));
                return ListUtils.toList(sectionList);
            case 1:
                // getValue on the lazy holder computes the source list on first access and reuses
                // it afterwards; only the mapping below runs again.
                List list2 = (List) storyImageLoader.coversProvider.coversLazy.getValue();
                FilterLambda filterLambda = new FilterLambda(storyImageLoader, 27);
                // Presized from the source's size, with 10 as the fallback when it is not a
                // collection; the output keeps the source's iteration order, one cover per source.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault((Iterable) list2, 10));
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    ToggleSource toggleSource = (ToggleSource) it.next();
                    // The cover's string comes from running the source key through filterLambda;
                    // the id is copied and the flag starts false.
                    arrayList.add(new StoryCover((String) filterLambda.invoke(toggleSource.key), toggleSource.id, false));
                }
                return arrayList;
            default:
                ArrayList sectionList2 = new ArrayList();
                storyImageLoader.getClass();
                // Slots 0 to 3 are filled directly; slot 4 is filled after its feature list is
                // built, so all five are set before the array is wrapped.
                StoryItem[] featureBlockArr5 = new StoryItem[5];
                // Unlike the activation items, these also carry a fixed English label as the
                // eighth argument.
                featureBlockArr5[0] = new StoryItem(Integer.valueOf(StringResources.robot_stories_initial_amount_title), null, Integer.valueOf(StringResources.robot_stories_initial_amount_text), null, StoryImageLoader.buildHowRobotWorksImageUrl("duration"), null, false, "Initial amount and duration", 1965);
                featureBlockArr5[1] = new StoryItem(Integer.valueOf(StringResources.robot_stories_trading_asset_title), null, Integer.valueOf(StringResources.robot_stories_trading_asset_text), null, StoryImageLoader.buildHowRobotWorksImageUrl("asset"), null, false, "Trading assets and profit", 1965);
                featureBlockArr5[2] = new StoryItem(Integer.valueOf(StringResources.summary_technical_indicators_title), null, Integer.valueOf(StringResources.robot_stories_indicators_text), null, StoryImageLoader.buildHowRobotWorksImageUrl("indicator"), null, false, "Technical indicators", 1965);
                featureBlockArr5[3] = new StoryItem(Integer.valueOf(StringResources.more_risk_more_profit), null, Integer.valueOf(StringResources.robot_stories_risk_text), null, StoryImageLoader.buildHowRobotWorksImageUrl("strategy"), null, false, "More risk - more profit", 1965);
                Integer valueOf3 = Integer.valueOf(StringResources.unlock_all_robots_features);
                Integer valueOf4 = Integer.valueOf(StringResources.change_your_account);
                String buildHowRobotWorksImageUrl = StoryImageLoader.buildHowRobotWorksImageUrl("account");
                StoryFeature[] storyFeatureArr = {new StoryFeature(StoryIcons.story_feature_icon_1, StringResources.stories_trade_with_indicators_summary), new StoryFeature(StoryIcons.story_feature_icon_2, StringResources.stories_run_the_robot_with_strategies), new StoryFeature(StoryIcons.story_feature_icon_3, StringResources.simple_withdrawal), new StoryFeature(StoryIcons.story_feature_icon_4, StringResources.stories_no_restrictions_to_profit_limit)};
                // The only item built with a feature list (four entries) and a true flag, placed
                // last in the tutorial.
                featureBlockArr5[4] = new StoryItem(valueOf3, null, valueOf4, null, buildHowRobotWorksImageUrl, ArrayUtils.asList(storyFeatureArr), true, "Unlock all the robot's features", 429);
                sectionList2.add(new StoriesData("tutorial - how robot works", ArrayUtils.asList(featureBlockArr5)));
                return ListUtils.toList(sectionList2);
        }
    }

    public ActivationSectionsProvider(StoryImageLoader storyImageLoader, int i) {
        // Arity 0 matches the no-argument invoke required by Function0.
        super(0);
        this.variant = i;
        this.presenter = storyImageLoader;
    }
}
