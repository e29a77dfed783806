package unnamed

// correspondingProperty is accepted but not kept
class Wr0IwTRpoKpa3xf6(
    correspondingProperty: Nk75qOyiOEbnLniSruh,
    annotations: mIt76ncJ3Fkm,
) : DBkzwKpu0cGtAhzd(annotations)
