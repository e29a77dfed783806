package unnamed


/**
 * Действие перехода на страницу с описание торговых опций робота.
 *
 * @property deeplinkManagerCallbacks Обработчик диплинка.
 * @property instructionListSaveUseCase Use-case для сохранения инструкции.
 * @property robotBottomSheetDialogsDataFactory Фабрика для создания данных для bottom-sheet диалогов робота.
 */
class NavigateToTradingOptionsAction(
    private val deeplinkManagerCallbacks: DeeplinkManagerCallbacks,
    private val instructionListSaveUseCase: InstructionListSaveUseCase,
    private val robotBottomSheetDialogsDataFactory: RobotBottomSheetDialogsDataFactory
) : KeyedHandler<DeeplinkDestination, Unit> {
    override val key: DeeplinkDestination =
        DeeplinkDestination.NAVIGATE_TO_ROBOT_TRADING_OPTIONS_DESCRIPTION

    /**
     * The instruction is saved before any navigation, so the target screen can read it.
     */
    override suspend fun handle(data: Unit) {
        instructionListSaveUseCase.execute(
            bottomSheetDataModel = robotBottomSheetDialogsDataFactory.create(
                bottomSheetType = BottomSheetType.TradingOptions
            ),
            title = StringResources.main_option_title
        )
        with(deeplinkManagerCallbacks) {
            // The deep link's navigation is prepared before the flow is rebuilt.
            prepare()
            // Sets the back stack to the push and auth screens before the instruction screen opens
            // on top of them.
            router.newRootChain(
                screens.pushProvider,
                screens.authProvider,
            )
            // The profile fragment opens with the INSTRUCTION delegate. The second argument is
            // passed as false.
            router.navigateTo(
                screen = fragments.getFragment(
                    clazz = ProfileFragment::class.java,
                    tag = ScreenName.INSTRUCTION.value
                ),
                false
            )
        }
    }
}
