package unnamed

/** The robot's instruction sheets a [RobotBottomSheetDialogsDataFactory] builds. */
enum class BottomSheetType {
    /** The trading options: what each of the robot's settings does (the deep link's instruction). */
    TradingOptions,

    /** The robot's strategies: what each strategy does (the strategies part's help). */
    Strategies,
}

/**
 * Builds the data of the robot's bottom-sheet dialogs: the instruction items an instruction sheet
 * lists (InstructionListSaveUseCase keeps them for the instruction screen).
 */
class RobotBottomSheetDialogsDataFactory {

    fun create(bottomSheetType: BottomSheetType): BottomSheetData = when (bottomSheetType) {
        BottomSheetType.TradingOptions -> BottomSheetData(
            itemsList = listOf(
                InstructionItem(StringResources.bot_settings_trading_time, StringResources.trading_options_time_description_text, null),
                InstructionItem(StringResources.bot_settings_trading_assets, StringResources.trading_options_asset_description_text, null),
                InstructionItem(StringResources.auto_selection_title, StringResources.trading_options_autosel_description_text, null),
                InstructionItem(StringResources.main_robot_amount_title, StringResources.trading_options_amount_description_text, null),
                InstructionItem(StringResources.trading_options_signals_tittle1_text, StringResources.trading_options_signals1_description_text, null),
                InstructionItem(StringResources.trading_options_profitlimit_tittle_text, StringResources.trading_options_profitlimit_description_text, null),
            )
        )
        BottomSheetType.Strategies -> BottomSheetData(
            itemsList = listOf(
                InstructionItem(StringResources.strategy_fixed_amount_title, StringResources.strategy_fixed_amount_text, null),
                InstructionItem(StringResources.strategy_conservative_title, StringResources.strategy_conservative_text, null),
                InstructionItem(StringResources.strategy_optimal_title, StringResources.strategy_optimal_text, null),
                InstructionItem(StringResources.strategy_agressive_title, StringResources.strategy_agressive_text, null),
            )
        )
    }
}
