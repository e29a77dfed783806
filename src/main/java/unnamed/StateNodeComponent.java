/*
 * Holds the state of one component as public, mutable fields and implements ComponentContract. It
 * has no methods, so nothing here controls how data flows or in what order calls happen. All
 * coordination goes through direct reads and writes of these fields. Whatever builds or uses an
 * instance must fill in a field before anything reads it. The class is final, so no subclass can
 * add initialization steps.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Every field is public and mutable. All of them start as null except self and rootProvider, so
 * each one must be assigned before anything reads it.
 */
public final class StateNodeComponent implements ComponentContract {
  /**
   * None of these fields has an initializer. Java therefore leaves each one null after
   * construction, and a read before assignment throws NullPointerException when the result is
   * dereferenced.
   */
  public StateHolder stateA;

  /**
   * This is the raw javax.inject.Provider type, so get() returns Object. Every reader must cast
   * the result itself, and a wrong cast fails only at run time with ClassCastException. The same
   * applies to every raw Provider field below.
   */
  public Provider nodeA;

  public Provider nodeB;

  public Provider nodeC;

  public StateHolder stateB;

  public Provider nodeD;

  public Provider nodeE;

  public Provider nodeF;

  public StateHolder stateC;

  public Provider nodeG;

  public Provider nodeH;

  public Provider nodeI;

  public Provider nodeJ;

  public ValueHolder valueA;

  public Provider nodeK;

  public Provider nodeL;

  public Provider nodeM;

  public Provider nodeN;

  public StateHolder stateD;

  public Provider nodeO;

  public Provider nodeP;

  public Provider nodeQ;

  public Provider nodeR;

  public Provider nodeS;

  public Provider nodeT;

  public Provider nodeU;

  public Provider nodeV;

  public Provider nodeW;

  public EntryHolder entryA;

  public ChannelHolder channelA;

  public Provider nodeX;

  public Provider nodeY;

  public Provider nodeZ;

  public SequenceSource sequenceA;

  public Provider nodeAA;

  public Provider nodeAB;

  public IndexHolder indexA;

  public Provider nodeAC;

  /**
   * The field is declared as SwitchingProvider, not raw Provider, so code that reads it sees that
   * type's own members rather than only get().
   */
  public SwitchingProvider switchA;

  public SwitchedSupplier supplierA;

  public Provider nodeAD;

  public RegistryHolder registryA;

  public StateHolder stateE;

  public Provider nodeAE;

  public RegistryHolder registryB;

  public Provider nodeAF;

  public StateHolder stateF;

  public Provider nodeAG;

  public Provider nodeAH;

  public Provider nodeAI;

  public ValueHolder valueB;

  public Provider nodeAJ;

  public Provider nodeAK;

  public Provider nodeAL;

  public Provider nodeAM;

  public IndexHolder indexB;

  public Provider nodeAN;

  public Provider nodeAO;

  public Provider nodeAP;

  public EntryHolder entryB;

  public Provider nodeAQ;

  public ComponentProvider componentProvider;

  public ConfigHolder configHolder;

  public EntryHolder entryC;

  public Provider nodeAR;

  public StateHolder stateG;

  public HandlerHolder handlerA;

  public EntryHolder entryD;

  public Provider nodeAS;

  public ValueHolder valueC;

  public StateHolder stateH;

  public StateHolder stateI;

  public Provider nodeAT;

  public SwitchedSupplier supplierB;

  public Provider nodeAU;

  public CacheHolder cacheA;

  /**
   * Field initializers run in textual order. Every field above this point already holds its
   * default when self and rootProvider are set. Fields without an initializer do not depend on
   * where they are declared.
   */
  public Provider nodeAV;

  /**
   * This field is final and is set during field initialization, before any constructor body runs.
   * It always refers to this same instance.
   */
  public final StateNodeComponent self = this;

  /**
   * This initializer runs once for each new instance, in declaration order after self.
   * Providers.get is called at construction time, not when the field is first read. The field is
   * not final, so later code can replace this provider.
   */
  public Provider rootProvider = Providers.get(ProviderKeys.DEFAULT_KEY);

  /**
   * Like the fields around it, this field stays null until it is assigned.
   */
  public ContextHolder contextHolder;

  /**
   * These fields are not volatile. A value written on one thread is guaranteed visible to another
   * only through a happens-before edge, such as safely publishing the whole instance after all
   * assignments.
   */
  public Provider nodeAW;

  public Provider nodeAX;

  public Provider nodeAY;

  public Provider nodeAZ;

  public Provider nodeBA;

  public Provider nodeBB;

  public Provider nodeBC;

  public SwitchingProvider switchB;

  public Provider nodeBD;

  public Provider nodeBE;

  public Provider nodeBF;

  public EntryHolder entryE;

  public Provider nodeBG;

  public Provider nodeBH;

  public ValueHolder valueD;

  public Provider nodeBI;

  public Provider nodeBJ;

  public Provider nodeBK;

  public Provider nodeBL;

  public Provider nodeBM;

  public Provider nodeBN;

  public Provider nodeBO;

  public Provider nodeBP;

  public Provider nodeBQ;

  public FactoryHolder factoryA;

  public Provider nodeBR;

  public Provider nodeBS;

  public Provider nodeBT;

  public Provider nodeBU;

  public EntryHolder entryF;

  public Provider nodeBV;

  public ValueHolder valueE;

  public Provider nodeBW;

  public Provider nodeBX;

  public Provider nodeBY;

  public ValueHolder valueF;

  public Provider nodeBZ;

  public SwitchingProvider switchC;

  public SlotHolder slotA;

  public Provider nodeCA;

  public Provider nodeCB;

  public Provider nodeCC;

  public Provider nodeCD;

  public Provider nodeCE;

  public HandlerHolder handlerB;

  public Provider nodeCF;

  public SequenceSource sequenceB;

  /**
   * Each slot field is a separate reference with no array or collection behind it. Filling or
   * clearing them means assigning every field by name.
   */
  public SlotHolder slotB;

  public SlotHolder slotC;

  public SlotHolder slotD;

  public SlotHolder slotE;

  public SlotHolder slotF;

  public SlotHolder slotG;

  public QueueHolder queueA;

  public SlotHolder slotH;

  public Provider nodeCG;

  public SlotHolder slotI;

  public SlotHolder slotJ;

  public SlotHolder slotK;

  public Provider nodeCH;

  public QueueHolder queueB;

  public SlotHolder slotL;

  public Provider nodeCI;

  public Provider nodeCJ;

  public Provider nodeCK;

  public SlotHolder slotM;

  public SlotHolder slotN;

  public SlotHolder slotO;

  public SlotHolder slotP;

  public CacheHolder cacheB;

  public Provider nodeCL;

  public Provider nodeCM;

  public Provider nodeCN;

  public Provider nodeCO;

  public Provider nodeCP;

  public Provider nodeCQ;

  public Provider nodeCR;

  public Provider nodeCS;

  public Provider nodeCT;

  public Provider nodeCU;

  public Provider nodeCV;

  public Provider nodeCW;

  public Provider nodeCX;

  public Provider nodeCY;

  public Provider nodeCZ;

  public Provider nodeDA;

  public Provider nodeDB;

  public SessionHolder sessionHolder;

  public IndexHolder indexC;

  public Provider nodeDC;

  public Provider nodeDD;

  public Provider nodeDE;

  public SwitchedSupplier supplierC;

  public Provider nodeDF;

  public Provider nodeDG;

  public FactoryHolder factoryB;

  public HandlerHolder handlerC;

  public Provider nodeDH;

  public Provider nodeDI;

  public Provider nodeDJ;

  public Provider nodeDK;

  public Provider nodeDL;

  public Provider nodeDM;

  public Provider nodeDN;

  public Provider nodeDO;

  public StoreHolder storeHolder;

  public Provider nodeDP;

  public Provider nodeDQ;

  public Provider nodeDR;

  public Provider nodeDS;

  public Provider nodeDT;

  public Provider nodeDU;

  /**
   * This is a run of fourteen BindingHolder fields, bindingA through bindingN. Each one is
   * assigned on its own, and one that is never set stays null while the others are usable.
   */
  public BindingHolder bindingA;

  public BindingHolder bindingB;

  public BindingHolder bindingC;

  public BindingHolder bindingD;

  public BindingHolder bindingE;

  public BindingHolder bindingF;

  public BindingHolder bindingG;

  public BindingHolder bindingH;

  public BindingHolder bindingI;

  public BindingHolder bindingJ;

  public BindingHolder bindingK;

  public BindingHolder bindingL;

  public BindingHolder bindingM;

  public BindingHolder bindingN;

  public RegistryHolder registryC;

  public Provider nodeDV;

  public Provider nodeDW;

  public Provider nodeDX;

  public Provider nodeDY;

  public HandlerHolder handlerD;

  public Provider nodeDZ;

  public Provider nodeEA;

  public Provider nodeEB;

  public Provider nodeEC;

  public Provider nodeED;

  public Provider nodeEE;

  public FactoryHolder factoryC;

  public Provider nodeEF;

  public Provider nodeEG;

  public Provider nodeEH;

  public Provider nodeEI;

  public Provider nodeEJ;

  public FactoryHolder factoryD;

  public Provider nodeEK;

  public FactoryHolder factoryE;

  public Provider nodeEL;

  public Provider nodeEM;

  public Provider nodeEN;

  public Provider nodeEO;

  public Provider nodeEP;

  public Provider nodeEQ;

  public ChannelHolder channelB;

  public Provider nodeER;

  public Provider nodeES;

  public Provider nodeET;

  public ValueHolder valueG;

  public Provider nodeEU;

  public Provider nodeEV;

  public Provider nodeEW;

  /**
   * This is a run of twelve SwitchedSupplier fields, supplierD through supplierO. They share no
   * initialization with supplierA, supplierB or supplierC declared earlier, so each one has to be
   * set by name like those.
   */
  public SwitchedSupplier supplierD;

  public SwitchedSupplier supplierE;

  public SwitchedSupplier supplierF;

  public SwitchedSupplier supplierG;

  public SwitchedSupplier supplierH;

  public SwitchedSupplier supplierI;

  public SwitchedSupplier supplierJ;

  public SwitchedSupplier supplierK;

  public SwitchedSupplier supplierL;

  public SwitchedSupplier supplierM;

  public SwitchedSupplier supplierN;

  public SwitchedSupplier supplierO;
}
