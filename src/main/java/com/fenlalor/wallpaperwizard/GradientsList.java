/*
 * Holds a fixed palette of color sets, each an array of two to four colors parsed once into packed
 * ARGB ints when the class is first initialized, and draws single random colors from it.
 * getRandomColor first picks one set uniformly by position in the list, then picks one color
 * uniformly inside that set. The list is the only shared state: it is public, static and mutable,
 * so any code that adds, removes or replaces entries changes what later draws can return and how
 * likely each color is. No call order is required, because the palette is built by the class
 * initializer before the first use.
 */
package com.fenlalor.wallpaperwizard;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Everything here is static, so callers use the class directly and never need an instance; the
 * palette and the draw method share no per-object state.
 */
public class GradientsList {
    /**
     * The double-brace form creates an anonymous ArrayList subclass whose instance initializer
     * runs every add below in order, once, during static initialization. Each entry's ints are
     * boxed into an Integer[]. If any parseColor call throws IllegalArgumentException, for example
     * on a mistyped hex string, the exception escapes the static initializer and the JVM reports
     * ExceptionInInitializerError, and later uses of the class fail as well. A new entry therefore
     * has to parse cleanly, and it must hold at least one non-null color for getRandomColor to
     * accept it.
     */
    public static List<Integer[]> gradients = new ArrayList<Integer[]>() {{
        // parseColor reads a six-digit "#RRGGBB" string as hex and sets the alpha byte to 0xFF, so
        // "#00416A" becomes 0xFF00416A. Because every string in this list has six digits, every
        // stored int has its top bit set and is negative as a Java int. Entry order matters only
        // for index positions; the draw treats all positions alike.
        add(new Integer[]{Color.parseColor("#00416A"), Color.parseColor("#E4E5E6")});
        add(new Integer[]{Color.parseColor("#FFE000"), Color.parseColor("#799F0C")});
        add(new Integer[]{Color.parseColor("#F7F8F8"), Color.parseColor("#ACBB78")});
        // A three-color entry gives each of its colors one third of the entry's share instead of
        // one half. "#00416A" also occurs in two two-color entries, and the draws add up: from
        // these three entries its chance is (1/2 + 1/3 + 1/2) / 334, about 0.0040 per call with
        // the list as initialized here.
        add(new Integer[]{Color.parseColor("#00416A"), Color.parseColor("#799F0C"), Color.parseColor("#FFE000")});
        add(new Integer[]{Color.parseColor("#334d50"), Color.parseColor("#cbcaa5")});
        add(new Integer[]{Color.parseColor("#0052D4"), Color.parseColor("#4364F7"), Color.parseColor("#6FB1FC")});
        add(new Integer[]{Color.parseColor("#5433FF"), Color.parseColor("#20BDFF"), Color.parseColor("#A5FECB")});
        add(new Integer[]{Color.parseColor("#799F0C"), Color.parseColor("#ACBB78")});
        add(new Integer[]{Color.parseColor("#ffe259"), Color.parseColor("#ffa751")});
        // This entry holds exactly the same pair as the first entry. Entries are counted by
        // position, so the pair now occupies two of the 334 slots and is twice as likely to be
        // picked as a pair listed once: 2/334 instead of 1/334.
        add(new Integer[]{Color.parseColor("#00416A"), Color.parseColor("#E4E5E6")});
        // Repeats the pair used in the second entry, which doubles that pair's weight in the first
        // draw the same way.
        add(new Integer[]{Color.parseColor("#FFE000"), Color.parseColor("#799F0C")});
        add(new Integer[]{Color.parseColor("#acb6e5"), Color.parseColor("#86fde8")});
        add(new Integer[]{Color.parseColor("#536976"), Color.parseColor("#292E49")});
        add(new Integer[]{Color.parseColor("#BBD2C5"), Color.parseColor("#536976"), Color.parseColor("#292E49")});
        add(new Integer[]{Color.parseColor("#B79891"), Color.parseColor("#94716B")});
        add(new Integer[]{Color.parseColor("#9796f0"), Color.parseColor("#fbc7d4")});
        add(new Integer[]{Color.parseColor("#BBD2C5"), Color.parseColor("#536976")});
        add(new Integer[]{Color.parseColor("#076585"), Color.parseColor("#ffffff")});
        add(new Integer[]{Color.parseColor("#00467F"), Color.parseColor("#A5CC82")});
        add(new Integer[]{Color.parseColor("#1488CC"), Color.parseColor("#2B32B2")});
        add(new Integer[]{Color.parseColor("#ec008c"), Color.parseColor("#fc6767")});
        add(new Integer[]{Color.parseColor("#cc2b5e"), Color.parseColor("#753a88")});
        add(new Integer[]{Color.parseColor("#2193b0"), Color.parseColor("#6dd5ed")});
        add(new Integer[]{Color.parseColor("#e65c00"), Color.parseColor("#F9D423")});
        add(new Integer[]{Color.parseColor("#2b5876"), Color.parseColor("#4e4376")});
        add(new Integer[]{Color.parseColor("#314755"), Color.parseColor("#26a0da")});
        add(new Integer[]{Color.parseColor("#77A1D3"), Color.parseColor("#79CBCA"), Color.parseColor("#E684AE")});
        add(new Integer[]{Color.parseColor("#ff6e7f"), Color.parseColor("#bfe9ff")});
        add(new Integer[]{Color.parseColor("#e52d27"), Color.parseColor("#b31217")});
        add(new Integer[]{Color.parseColor("#603813"), Color.parseColor("#b29f94")});
        add(new Integer[]{Color.parseColor("#16A085"), Color.parseColor("#F4D03F")});
        add(new Integer[]{Color.parseColor("#D31027"), Color.parseColor("#EA384D")});
        add(new Integer[]{Color.parseColor("#EDE574"), Color.parseColor("#E1F5C4")});
        add(new Integer[]{Color.parseColor("#02AAB0"), Color.parseColor("#00CDAC")});
        add(new Integer[]{Color.parseColor("#DA22FF"), Color.parseColor("#9733EE")});
        add(new Integer[]{Color.parseColor("#348F50"), Color.parseColor("#56B4D3")});
        add(new Integer[]{Color.parseColor("#3CA55C"), Color.parseColor("#B5AC49")});
        add(new Integer[]{Color.parseColor("#CC95C0"), Color.parseColor("#DBD4B4"), Color.parseColor("#7AA1D2")});
        add(new Integer[]{Color.parseColor("#003973"), Color.parseColor("#E5E5BE")});
        add(new Integer[]{Color.parseColor("#E55D87"), Color.parseColor("#5FC3E4")});
        add(new Integer[]{Color.parseColor("#403B4A"), Color.parseColor("#E7E9BB")});
        add(new Integer[]{Color.parseColor("#F09819"), Color.parseColor("#EDDE5D")});
        add(new Integer[]{Color.parseColor("#FF512F"), Color.parseColor("#DD2476")});
        add(new Integer[]{Color.parseColor("#AA076B"), Color.parseColor("#61045F")});
        add(new Integer[]{Color.parseColor("#1A2980"), Color.parseColor("#26D0CE")});
        add(new Integer[]{Color.parseColor("#FF512F"), Color.parseColor("#F09819")});
        add(new Integer[]{Color.parseColor("#1D2B64"), Color.parseColor("#F8CDDA")});
        // Three stops again; within this entry each color is returned with probability 1/3. Over
        // the whole list that is 1/(3 × 334) = 1/1002, compared with 1/668 for a color in a
        // two-color entry.
        add(new Integer[]{Color.parseColor("#1FA2FF"), Color.parseColor("#12D8FA"), Color.parseColor("#A6FFCB")});
        add(new Integer[]{Color.parseColor("#4CB8C4"), Color.parseColor("#3CD3AD")});
        add(new Integer[]{Color.parseColor("#DD5E89"), Color.parseColor("#F7BB97")});
        add(new Integer[]{Color.parseColor("#EB3349"), Color.parseColor("#F45C43")});
        add(new Integer[]{Color.parseColor("#1D976C"), Color.parseColor("#93F9B9")});
        add(new Integer[]{Color.parseColor("#FF8008"), Color.parseColor("#FFC837")});
        add(new Integer[]{Color.parseColor("#16222A"), Color.parseColor("#3A6073")});
        add(new Integer[]{Color.parseColor("#1F1C2C"), Color.parseColor("#928DAB")});
        add(new Integer[]{Color.parseColor("#614385"), Color.parseColor("#516395")});
        add(new Integer[]{Color.parseColor("#4776E6"), Color.parseColor("#8E54E9")});
        add(new Integer[]{Color.parseColor("#085078"), Color.parseColor("#85D8CE")});
        add(new Integer[]{Color.parseColor("#2BC0E4"), Color.parseColor("#EAECC6")});
        add(new Integer[]{Color.parseColor("#134E5E"), Color.parseColor("#71B280")});
        add(new Integer[]{Color.parseColor("#5C258D"), Color.parseColor("#4389A2")});
        add(new Integer[]{Color.parseColor("#757F9A"), Color.parseColor("#D7DDE8")});
        add(new Integer[]{Color.parseColor("#232526"), Color.parseColor("#414345")});
        add(new Integer[]{Color.parseColor("#1CD8D2"), Color.parseColor("#93EDC7")});
        add(new Integer[]{Color.parseColor("#3D7EAA"), Color.parseColor("#FFE47A")});
        add(new Integer[]{Color.parseColor("#283048"), Color.parseColor("#859398")});
        add(new Integer[]{Color.parseColor("#24C6DC"), Color.parseColor("#514A9D")});
        add(new Integer[]{Color.parseColor("#DC2424"), Color.parseColor("#4A569D")});
        add(new Integer[]{Color.parseColor("#ED4264"), Color.parseColor("#FFEDBC")});
        add(new Integer[]{Color.parseColor("#DAE2F8"), Color.parseColor("#D6A4A4")});
        add(new Integer[]{Color.parseColor("#ECE9E6"), Color.parseColor("#FFFFFF")});
        add(new Integer[]{Color.parseColor("#7474BF"), Color.parseColor("#348AC7")});
        add(new Integer[]{Color.parseColor("#EC6F66"), Color.parseColor("#F3A183")});
        add(new Integer[]{Color.parseColor("#5f2c82"), Color.parseColor("#49a09d")});
        add(new Integer[]{Color.parseColor("#C04848"), Color.parseColor("#480048")});
        add(new Integer[]{Color.parseColor("#e43a15"), Color.parseColor("#e65245")});
        add(new Integer[]{Color.parseColor("#414d0b"), Color.parseColor("#727a17")});
        add(new Integer[]{Color.parseColor("#FC354C"), Color.parseColor("#0ABFBC")});
        add(new Integer[]{Color.parseColor("#4b6cb7"), Color.parseColor("#182848")});
        add(new Integer[]{Color.parseColor("#f857a6"), Color.parseColor("#ff5858")});
        add(new Integer[]{Color.parseColor("#a73737"), Color.parseColor("#7a2828")});
        add(new Integer[]{Color.parseColor("#d53369"), Color.parseColor("#cbad6d")});
        add(new Integer[]{Color.parseColor("#e9d362"), Color.parseColor("#333333")});
        add(new Integer[]{Color.parseColor("#DE6262"), Color.parseColor("#FFB88C")});
        add(new Integer[]{Color.parseColor("#666600"), Color.parseColor("#999966")});
        add(new Integer[]{Color.parseColor("#FFEEEE"), Color.parseColor("#DDEFBB")});
        add(new Integer[]{Color.parseColor("#EFEFBB"), Color.parseColor("#D4D3DD")});
        add(new Integer[]{Color.parseColor("#c21500"), Color.parseColor("#ffc500")});
        add(new Integer[]{Color.parseColor("#215f00"), Color.parseColor("#e4e4d9")});
        add(new Integer[]{Color.parseColor("#50C9C3"), Color.parseColor("#96DEDA")});
        add(new Integer[]{Color.parseColor("#616161"), Color.parseColor("#9bc5c3")});
        add(new Integer[]{Color.parseColor("#ddd6f3"), Color.parseColor("#faaca8")});
        add(new Integer[]{Color.parseColor("#5D4157"), Color.parseColor("#A8CABA")});
        add(new Integer[]{Color.parseColor("#E6DADA"), Color.parseColor("#274046")});
        add(new Integer[]{Color.parseColor("#f2709c"), Color.parseColor("#ff9472")});
        add(new Integer[]{Color.parseColor("#DAD299"), Color.parseColor("#B0DAB9")});
        add(new Integer[]{Color.parseColor("#D3959B"), Color.parseColor("#BFE6BA")});
        add(new Integer[]{Color.parseColor("#00d2ff"), Color.parseColor("#3a7bd5")});
        add(new Integer[]{Color.parseColor("#870000"), Color.parseColor("#190A05")});
        add(new Integer[]{Color.parseColor("#B993D6"), Color.parseColor("#8CA6DB")});
        add(new Integer[]{Color.parseColor("#649173"), Color.parseColor("#DBD5A4")});
        add(new Integer[]{Color.parseColor("#C9FFBF"), Color.parseColor("#FFAFBD")});
        add(new Integer[]{Color.parseColor("#606c88"), Color.parseColor("#3f4c6b")});
        add(new Integer[]{Color.parseColor("#FBD3E9"), Color.parseColor("#BB377D")});
        add(new Integer[]{Color.parseColor("#ADD100"), Color.parseColor("#7B920A")});
        add(new Integer[]{Color.parseColor("#FF4E50"), Color.parseColor("#F9D423")});
        add(new Integer[]{Color.parseColor("#F0C27B"), Color.parseColor("#4B1248")});
        // "#000000" parses to 0xFF000000, which is -16777216 as a Java int, not 0, because the
        // alpha byte is forced to 0xFF. So a zero return can never come from this list as built; a
        // caller that tests for 0 will never see it here.
        add(new Integer[]{Color.parseColor("#000000"), Color.parseColor("#e74c3c")});
        add(new Integer[]{Color.parseColor("#AAFFA9"), Color.parseColor("#11FFBD")});
        add(new Integer[]{Color.parseColor("#B3FFAB"), Color.parseColor("#12FFF7")});
        add(new Integer[]{Color.parseColor("#780206"), Color.parseColor("#061161")});
        add(new Integer[]{Color.parseColor("#9D50BB"), Color.parseColor("#6E48AA")});
        add(new Integer[]{Color.parseColor("#556270"), Color.parseColor("#FF6B6B")});
        add(new Integer[]{Color.parseColor("#70e1f5"), Color.parseColor("#ffd194")});
        add(new Integer[]{Color.parseColor("#00c6ff"), Color.parseColor("#0072ff")});
        add(new Integer[]{Color.parseColor("#fe8c00"), Color.parseColor("#f83600")});
        add(new Integer[]{Color.parseColor("#52c234"), Color.parseColor("#061700")});
        add(new Integer[]{Color.parseColor("#485563"), Color.parseColor("#29323c")});
        add(new Integer[]{Color.parseColor("#83a4d4"), Color.parseColor("#b6fbff")});
        add(new Integer[]{Color.parseColor("#FDFC47"), Color.parseColor("#24FE41")});
        add(new Integer[]{Color.parseColor("#abbaab"), Color.parseColor("#ffffff")});
        add(new Integer[]{Color.parseColor("#73C8A9"), Color.parseColor("#373B44")});
        add(new Integer[]{Color.parseColor("#D38312"), Color.parseColor("#A83279")});
        add(new Integer[]{Color.parseColor("#1e130c"), Color.parseColor("#9a8478")});
        add(new Integer[]{Color.parseColor("#948E99"), Color.parseColor("#2E1437")});
        add(new Integer[]{Color.parseColor("#360033"), Color.parseColor("#0b8793")});
        add(new Integer[]{Color.parseColor("#FFA17F"), Color.parseColor("#00223E")});
        add(new Integer[]{Color.parseColor("#43cea2"), Color.parseColor("#185a9d")});
        add(new Integer[]{Color.parseColor("#ffb347"), Color.parseColor("#ffcc33")});
        add(new Integer[]{Color.parseColor("#6441A5"), Color.parseColor("#2a0845")});
        // Another three-stop entry. The draw never returns a whole set, only one member of it, so
        // the number of stops changes the weighting of the colors and nothing else.
        add(new Integer[]{Color.parseColor("#FEAC5E"), Color.parseColor("#C779D0"), Color.parseColor("#4BC0C8")});
        add(new Integer[]{Color.parseColor("#833ab4"), Color.parseColor("#fd1d1d"), Color.parseColor("#fcb045")});
        add(new Integer[]{Color.parseColor("#ff0084"), Color.parseColor("#33001b")});
        add(new Integer[]{Color.parseColor("#00bf8f"), Color.parseColor("#001510")});
        add(new Integer[]{Color.parseColor("#136a8a"), Color.parseColor("#267871")});
        add(new Integer[]{Color.parseColor("#8e9eab"), Color.parseColor("#eef2f3")});
        add(new Integer[]{Color.parseColor("#7b4397"), Color.parseColor("#dc2430")});
        add(new Integer[]{Color.parseColor("#D1913C"), Color.parseColor("#FFD194")});
        add(new Integer[]{Color.parseColor("#F1F2B5"), Color.parseColor("#135058")});
        add(new Integer[]{Color.parseColor("#6A9113"), Color.parseColor("#141517")});
        add(new Integer[]{Color.parseColor("#004FF9"), Color.parseColor("#FFF94C")});
        add(new Integer[]{Color.parseColor("#525252"), Color.parseColor("#3d72b4")});
        add(new Integer[]{Color.parseColor("#BA8B02"), Color.parseColor("#181818")});
        add(new Integer[]{Color.parseColor("#ee9ca7"), Color.parseColor("#ffdde1")});
        add(new Integer[]{Color.parseColor("#304352"), Color.parseColor("#d7d2cc")});
        add(new Integer[]{Color.parseColor("#CCCCB2"), Color.parseColor("#757519")});
        add(new Integer[]{Color.parseColor("#2c3e50"), Color.parseColor("#3498db")});
        add(new Integer[]{Color.parseColor("#fc00ff"), Color.parseColor("#00dbde")});
        add(new Integer[]{Color.parseColor("#e53935"), Color.parseColor("#e35d5b")});
        add(new Integer[]{Color.parseColor("#005C97"), Color.parseColor("#363795")});
        add(new Integer[]{Color.parseColor("#f46b45"), Color.parseColor("#eea849")});
        add(new Integer[]{Color.parseColor("#00C9FF"), Color.parseColor("#92FE9D")});
        add(new Integer[]{Color.parseColor("#673AB7"), Color.parseColor("#512DA8")});
        add(new Integer[]{Color.parseColor("#76b852"), Color.parseColor("#8DC26F")});
        add(new Integer[]{Color.parseColor("#8E0E00"), Color.parseColor("#1F1C18")});
        add(new Integer[]{Color.parseColor("#FFB75E"), Color.parseColor("#ED8F03")});
        add(new Integer[]{Color.parseColor("#c2e59c"), Color.parseColor("#64b3f4")});
        add(new Integer[]{Color.parseColor("#403A3E"), Color.parseColor("#BE5869")});
        add(new Integer[]{Color.parseColor("#C02425"), Color.parseColor("#F0CB35")});
        add(new Integer[]{Color.parseColor("#B24592"), Color.parseColor("#F15F79")});
        add(new Integer[]{Color.parseColor("#457fca"), Color.parseColor("#5691c8")});
        add(new Integer[]{Color.parseColor("#6a3093"), Color.parseColor("#a044ff")});
        add(new Integer[]{Color.parseColor("#eacda3"), Color.parseColor("#d6ae7b")});
        add(new Integer[]{Color.parseColor("#fd746c"), Color.parseColor("#ff9068")});
        add(new Integer[]{Color.parseColor("#114357"), Color.parseColor("#F29492")});
        add(new Integer[]{Color.parseColor("#1e3c72"), Color.parseColor("#2a5298")});
        add(new Integer[]{Color.parseColor("#2F7336"), Color.parseColor("#AA3A38")});
        add(new Integer[]{Color.parseColor("#5614B0"), Color.parseColor("#DBD65C")});
        add(new Integer[]{Color.parseColor("#4DA0B0"), Color.parseColor("#D39D38")});
        add(new Integer[]{Color.parseColor("#5A3F37"), Color.parseColor("#2C7744")});
        add(new Integer[]{Color.parseColor("#2980b9"), Color.parseColor("#2c3e50")});
        add(new Integer[]{Color.parseColor("#0099F7"), Color.parseColor("#F11712")});
        add(new Integer[]{Color.parseColor("#834d9b"), Color.parseColor("#d04ed6")});
        add(new Integer[]{Color.parseColor("#4B79A1"), Color.parseColor("#283E51")});
        // "#000000" also appears in other entries. Each occurrence adds its own share to that
        // value's overall chance, for example 1/668 from each two-color entry that contains it.
        add(new Integer[]{Color.parseColor("#000000"), Color.parseColor("#434343")});
        add(new Integer[]{Color.parseColor("#4CA1AF"), Color.parseColor("#C4E0E5")});
        add(new Integer[]{Color.parseColor("#E0EAFC"), Color.parseColor("#CFDEF3")});
        add(new Integer[]{Color.parseColor("#BA5370"), Color.parseColor("#F4E2D8")});
        add(new Integer[]{Color.parseColor("#ff4b1f"), Color.parseColor("#1fddff")});
        add(new Integer[]{Color.parseColor("#f7ff00"), Color.parseColor("#db36a4")});
        add(new Integer[]{Color.parseColor("#a80077"), Color.parseColor("#66ff00")});
        add(new Integer[]{Color.parseColor("#1D4350"), Color.parseColor("#A43931")});
        add(new Integer[]{Color.parseColor("#EECDA3"), Color.parseColor("#EF629F")});
        add(new Integer[]{Color.parseColor("#16BFFD"), Color.parseColor("#CB3066")});
        add(new Integer[]{Color.parseColor("#ff4b1f"), Color.parseColor("#ff9068")});
        add(new Integer[]{Color.parseColor("#FF5F6D"), Color.parseColor("#FFC371")});
        add(new Integer[]{Color.parseColor("#2196f3"), Color.parseColor("#f44336")});
        add(new Integer[]{Color.parseColor("#00d2ff"), Color.parseColor("#928DAB")});
        add(new Integer[]{Color.parseColor("#3a7bd5"), Color.parseColor("#3a6073")});
        add(new Integer[]{Color.parseColor("#0B486B"), Color.parseColor("#F56217")});
        add(new Integer[]{Color.parseColor("#e96443"), Color.parseColor("#904e95")});
        add(new Integer[]{Color.parseColor("#2C3E50"), Color.parseColor("#4CA1AF")});
        add(new Integer[]{Color.parseColor("#2C3E50"), Color.parseColor("#FD746C")});
        add(new Integer[]{Color.parseColor("#F00000"), Color.parseColor("#DC281E")});
        add(new Integer[]{Color.parseColor("#141E30"), Color.parseColor("#243B55")});
        add(new Integer[]{Color.parseColor("#42275a"), Color.parseColor("#734b6d")});
        add(new Integer[]{Color.parseColor("#000428"), Color.parseColor("#004e92")});
        add(new Integer[]{Color.parseColor("#56ab2f"), Color.parseColor("#a8e063")});
        add(new Integer[]{Color.parseColor("#cb2d3e"), Color.parseColor("#ef473a")});
        add(new Integer[]{Color.parseColor("#f79d00"), Color.parseColor("#64f38c")});
        add(new Integer[]{Color.parseColor("#f85032"), Color.parseColor("#e73827")});
        add(new Integer[]{Color.parseColor("#fceabb"), Color.parseColor("#f8b500")});
        add(new Integer[]{Color.parseColor("#808080"), Color.parseColor("#3fada8")});
        add(new Integer[]{Color.parseColor("#ffd89b"), Color.parseColor("#19547b")});
        add(new Integer[]{Color.parseColor("#bdc3c7"), Color.parseColor("#2c3e50")});
        add(new Integer[]{Color.parseColor("#BE93C5"), Color.parseColor("#7BC6CC")});
        add(new Integer[]{Color.parseColor("#A1FFCE"), Color.parseColor("#FAFFD1")});
        add(new Integer[]{Color.parseColor("#4ECDC4"), Color.parseColor("#556270")});
        add(new Integer[]{Color.parseColor("#3a6186"), Color.parseColor("#89253e")});
        add(new Integer[]{Color.parseColor("#ef32d9"), Color.parseColor("#89fffd")});
        add(new Integer[]{Color.parseColor("#de6161"), Color.parseColor("#2657eb")});
        add(new Integer[]{Color.parseColor("#ff00cc"), Color.parseColor("#333399")});
        add(new Integer[]{Color.parseColor("#fffc00"), Color.parseColor("#ffffff")});
        add(new Integer[]{Color.parseColor("#ff7e5f"), Color.parseColor("#feb47b")});
        add(new Integer[]{Color.parseColor("#00c3ff"), Color.parseColor("#ffff1c")});
        add(new Integer[]{Color.parseColor("#f4c4f3"), Color.parseColor("#fc67fa")});
        add(new Integer[]{Color.parseColor("#41295a"), Color.parseColor("#2F0743")});
        // Three stops; the same 1/1002 per-color chance applies as for every three-color entry, as
        // long as the list still has 334 entries.
        add(new Integer[]{Color.parseColor("#A770EF"), Color.parseColor("#CF8BF3"), Color.parseColor("#FDB99B")});
        add(new Integer[]{Color.parseColor("#ee0979"), Color.parseColor("#ff6a00")});
        add(new Integer[]{Color.parseColor("#F3904F"), Color.parseColor("#3B4371")});
        add(new Integer[]{Color.parseColor("#67B26F"), Color.parseColor("#4ca2cd")});
        add(new Integer[]{Color.parseColor("#3494E6"), Color.parseColor("#EC6EAD")});
        add(new Integer[]{Color.parseColor("#DBE6F6"), Color.parseColor("#C5796D")});
        add(new Integer[]{Color.parseColor("#9CECFB"), Color.parseColor("#65C7F7"), Color.parseColor("#0052D4")});
        add(new Integer[]{Color.parseColor("#c0c0aa"), Color.parseColor("#1cefff")});
        add(new Integer[]{Color.parseColor("#DCE35B"), Color.parseColor("#45B649")});
        add(new Integer[]{Color.parseColor("#E8CBC0"), Color.parseColor("#636FA4")});
        add(new Integer[]{Color.parseColor("#F0F2F0"), Color.parseColor("#000C40")});
        add(new Integer[]{Color.parseColor("#FFAFBD"), Color.parseColor("#ffc3a0")});
        add(new Integer[]{Color.parseColor("#43C6AC"), Color.parseColor("#F8FFAE")});
        add(new Integer[]{Color.parseColor("#093028"), Color.parseColor("#237A57")});
        add(new Integer[]{Color.parseColor("#43C6AC"), Color.parseColor("#191654")});
        add(new Integer[]{Color.parseColor("#4568DC"), Color.parseColor("#B06AB3")});
        add(new Integer[]{Color.parseColor("#0575E6"), Color.parseColor("#021B79")});
        add(new Integer[]{Color.parseColor("#200122"), Color.parseColor("#6f0000")});
        add(new Integer[]{Color.parseColor("#44A08D"), Color.parseColor("#093637")});
        add(new Integer[]{Color.parseColor("#6190E8"), Color.parseColor("#A7BFE8")});
        add(new Integer[]{Color.parseColor("#34e89e"), Color.parseColor("#0f3443")});
        add(new Integer[]{Color.parseColor("#F7971E"), Color.parseColor("#FFD200")});
        add(new Integer[]{Color.parseColor("#C33764"), Color.parseColor("#1D2671")});
        add(new Integer[]{Color.parseColor("#20002c"), Color.parseColor("#cbb4d4")});
        add(new Integer[]{Color.parseColor("#D66D75"), Color.parseColor("#E29587")});
        add(new Integer[]{Color.parseColor("#30E8BF"), Color.parseColor("#FF8235")});
        add(new Integer[]{Color.parseColor("#B2FEFA"), Color.parseColor("#0ED2F7")});
        add(new Integer[]{Color.parseColor("#4AC29A"), Color.parseColor("#BDFFF3")});
        add(new Integer[]{Color.parseColor("#E44D26"), Color.parseColor("#F16529")});
        add(new Integer[]{Color.parseColor("#EB5757"), Color.parseColor("#000000")});
        add(new Integer[]{Color.parseColor("#F2994A"), Color.parseColor("#F2C94C")});
        add(new Integer[]{Color.parseColor("#56CCF2"), Color.parseColor("#2F80ED")});
        add(new Integer[]{Color.parseColor("#007991"), Color.parseColor("#78ffd6")});
        add(new Integer[]{Color.parseColor("#000046"), Color.parseColor("#1CB5E0")});
        add(new Integer[]{Color.parseColor("#159957"), Color.parseColor("#155799")});
        add(new Integer[]{Color.parseColor("#c0392b"), Color.parseColor("#8e44ad")});
        // "#FFFFFF" and the lowercase "#ffffff" used in other entries parse to the same int,
        // because hex digits are read without regard to case. Their chances combine in exactly the
        // same way as an exact repeat would.
        add(new Integer[]{Color.parseColor("#EF3B36"), Color.parseColor("#FFFFFF")});
        add(new Integer[]{Color.parseColor("#283c86"), Color.parseColor("#45a247")});
        add(new Integer[]{Color.parseColor("#3A1C71"), Color.parseColor("#D76D77"), Color.parseColor("#FFAF7B")});
        add(new Integer[]{Color.parseColor("#CB356B"), Color.parseColor("#BD3F32")});
        add(new Integer[]{Color.parseColor("#36D1DC"), Color.parseColor("#5B86E5")});
        add(new Integer[]{Color.parseColor("#000000"), Color.parseColor("#0f9b0f")});
        add(new Integer[]{Color.parseColor("#1c92d2"), Color.parseColor("#f2fcfe")});
        add(new Integer[]{Color.parseColor("#642B73"), Color.parseColor("#C6426E")});
        add(new Integer[]{Color.parseColor("#06beb6"), Color.parseColor("#48b1bf")});
        add(new Integer[]{Color.parseColor("#0cebeb"), Color.parseColor("#20e3b2"), Color.parseColor("#29ffc6")});
        // The trailing comma inside the array initializer is legal Java and adds no element, so
        // this array still has length 2 and each color gets one half of the entry's share.
        add(new Integer[]{Color.parseColor("#d9a7c7"), Color.parseColor("#fffcdc"),});
        add(new Integer[]{Color.parseColor("#396afc"), Color.parseColor("#2948ff")});
        add(new Integer[]{Color.parseColor("#C9D6FF"), Color.parseColor("#E2E2E2")});
        add(new Integer[]{Color.parseColor("#7F00FF"), Color.parseColor("#E100FF")});
        add(new Integer[]{Color.parseColor("#ff9966"), Color.parseColor("#ff5e62")});
        add(new Integer[]{Color.parseColor("#22c1c3"), Color.parseColor("#fdbb2d")});
        add(new Integer[]{Color.parseColor("#1a2a6c"), Color.parseColor("#b21f1f"), Color.parseColor("#fdbb2d")});
        add(new Integer[]{Color.parseColor("#e1eec3"), Color.parseColor("#f05053")});
        // The first four-color entry. Each stop has a 1/4 chance within the entry, which is 1/(4 ×
        // 334) = 1/1336 overall, the smallest per-color weight any entry here gives.
        add(new Integer[]{Color.parseColor("#ADA996"), Color.parseColor("#F2F2F2"), Color.parseColor("#DBDBDB"), Color.parseColor("#EAEAEA")});
        // The same hex value appears twice within this array, and so does the other one. The inner
        // draw picks positions, so each of the two distinct values is returned half the time,
        // exactly as if the entry held just that pair.
        add(new Integer[]{Color.parseColor("#667db6"), Color.parseColor("#0082c8"), Color.parseColor("#0082c8"), Color.parseColor("#667db6")});
        // Four distinct stops, so each color gets 1/1336 of all draws if the list is unchanged.
        add(new Integer[]{Color.parseColor("#03001e"), Color.parseColor("#7303c0"), Color.parseColor("#ec38bc"), Color.parseColor("#fdeff9")});
        add(new Integer[]{Color.parseColor("#6D6027"), Color.parseColor("#D3CBB8")});
        add(new Integer[]{Color.parseColor("#74ebd5"), Color.parseColor("#ACB6E5")});
        add(new Integer[]{Color.parseColor("#fc4a1a"), Color.parseColor("#f7b733")});
        add(new Integer[]{Color.parseColor("#00F260"), Color.parseColor("#0575E6")});
        add(new Integer[]{Color.parseColor("#800080"), Color.parseColor("#ffc0cb")});
        add(new Integer[]{Color.parseColor("#CAC531"), Color.parseColor("#F3F9A7")});
        add(new Integer[]{Color.parseColor("#3C3B3F"), Color.parseColor("#605C3C")});
        add(new Integer[]{Color.parseColor("#D3CCE3"), Color.parseColor("#E9E4F0")});
        add(new Integer[]{Color.parseColor("#00b09b"), Color.parseColor("#96c93d")});
        // Three stops, each drawn with probability 1/3 once this entry has been chosen.
        add(new Integer[]{Color.parseColor("#0f0c29"), Color.parseColor("#302b63"), Color.parseColor("#24243e")});
        add(new Integer[]{Color.parseColor("#fffbd5"), Color.parseColor("#b20a2c")});
        add(new Integer[]{Color.parseColor("#23074d"), Color.parseColor("#cc5333")});
        add(new Integer[]{Color.parseColor("#c94b4b"), Color.parseColor("#4b134f")});
        add(new Integer[]{Color.parseColor("#FC466B"), Color.parseColor("#3F5EFB")});
        add(new Integer[]{Color.parseColor("#FC5C7D"), Color.parseColor("#6A82FB")});
        add(new Integer[]{Color.parseColor("#108dc7"), Color.parseColor("#ef8e38")});
        add(new Integer[]{Color.parseColor("#11998e"), Color.parseColor("#38ef7d")});
        add(new Integer[]{Color.parseColor("#3E5151"), Color.parseColor("#DECBA4")});
        add(new Integer[]{Color.parseColor("#40E0D0"), Color.parseColor("#FF8C00"), Color.parseColor("#FF0080")});
        add(new Integer[]{Color.parseColor("#bc4e9c"), Color.parseColor("#f80759")});
        add(new Integer[]{Color.parseColor("#355C7D"), Color.parseColor("#6C5B7B"), Color.parseColor("#C06C84")});
        add(new Integer[]{Color.parseColor("#4e54c8"), Color.parseColor("#8f94fb")});
        add(new Integer[]{Color.parseColor("#333333"), Color.parseColor("#dd1818")});
        add(new Integer[]{Color.parseColor("#a8c0ff"), Color.parseColor("#3f2b96")});
        add(new Integer[]{Color.parseColor("#ad5389"), Color.parseColor("#3c1053")});
        add(new Integer[]{Color.parseColor("#636363"), Color.parseColor("#a2ab58")});
        add(new Integer[]{Color.parseColor("#DA4453"), Color.parseColor("#89216B")});
        add(new Integer[]{Color.parseColor("#005AA7"), Color.parseColor("#FFFDE4")});
        add(new Integer[]{Color.parseColor("#59C173"), Color.parseColor("#a17fe0"), Color.parseColor("#5D26C1")});
        add(new Integer[]{Color.parseColor("#FFEFBA"), Color.parseColor("#FFFFFF")});
        add(new Integer[]{Color.parseColor("#00B4DB"), Color.parseColor("#0083B0")});
        add(new Integer[]{Color.parseColor("#FDC830"), Color.parseColor("#F37335")});
        add(new Integer[]{Color.parseColor("#ED213A"), Color.parseColor("#93291E")});
        add(new Integer[]{Color.parseColor("#1E9600"), Color.parseColor("#FFF200"), Color.parseColor("#FF0000")});
        add(new Integer[]{Color.parseColor("#a8ff78"), Color.parseColor("#78ffd6")});
        add(new Integer[]{Color.parseColor("#8A2387"), Color.parseColor("#E94057"), Color.parseColor("#F27121")});
        add(new Integer[]{Color.parseColor("#FF416C"), Color.parseColor("#FF4B2B")});
        add(new Integer[]{Color.parseColor("#654ea3"), Color.parseColor("#eaafc8")});
        add(new Integer[]{Color.parseColor("#009FFF"), Color.parseColor("#ec2F4B")});
        add(new Integer[]{Color.parseColor("#544a7d"), Color.parseColor("#ffd452")});
        add(new Integer[]{Color.parseColor("#8360c3"), Color.parseColor("#2ebf91")});
        add(new Integer[]{Color.parseColor("#dd3e54"), Color.parseColor("#6be585")});
        add(new Integer[]{Color.parseColor("#659999"), Color.parseColor("#f4791f")});
        add(new Integer[]{Color.parseColor("#f12711"), Color.parseColor("#f5af19")});
        add(new Integer[]{Color.parseColor("#c31432"), Color.parseColor("#240b36")});
        add(new Integer[]{Color.parseColor("#7F7FD5"), Color.parseColor("#86A8E7"), Color.parseColor("#91EAE4")});
        add(new Integer[]{Color.parseColor("#f953c6"), Color.parseColor("#b91d73")});
        add(new Integer[]{Color.parseColor("#1f4037"), Color.parseColor("#99f2c8")});
        add(new Integer[]{Color.parseColor("#8E2DE2"), Color.parseColor("#4A00E0")});
        add(new Integer[]{Color.parseColor("#aa4b6b"), Color.parseColor("#6b6b83"), Color.parseColor("#3b8d99")});
        add(new Integer[]{Color.parseColor("#FF0099"), Color.parseColor("#493240")});
        // This three-color entry holds "#FFFFFF", and the same value also sits in several
        // two-color entries. Each of those adds 1/668 to its chance, and this entry adds 1/1002,
        // so it ends up among the most likely single results.
        add(new Integer[]{Color.parseColor("#2980B9"), Color.parseColor("#6DD5FA"), Color.parseColor("#FFFFFF")});
        add(new Integer[]{Color.parseColor("#373B44"), Color.parseColor("#4286f4")});
        add(new Integer[]{Color.parseColor("#b92b27"), Color.parseColor("#1565C0")});
        add(new Integer[]{Color.parseColor("#12c2e9"), Color.parseColor("#c471ed"), Color.parseColor("#f64f59")});
        add(new Integer[]{Color.parseColor("#0F2027"), Color.parseColor("#203A43"), Color.parseColor("#2C5364")});
        add(new Integer[]{Color.parseColor("#C6FFDD"), Color.parseColor("#FBD786"), Color.parseColor("#f7797d")});
        // This pair already appears earlier in the list; the repeat gives it two positions and so
        // twice the base weight.
        add(new Integer[]{Color.parseColor("#2193b0"), Color.parseColor("#6dd5ed")});
        // Also a repeat of an earlier pair, with the same doubling of its weight.
        add(new Integer[]{Color.parseColor("#ee9ca7"), Color.parseColor("#ffdde1")});
        // The final entry repeats an earlier pair too. It brings the count, as initialized, to 334
        // entries, which is the bound the first draw uses unless other code changes the list.
        add(new Integer[]{Color.parseColor("#bdc3c7"), Color.parseColor("#2c3e50")});
    }};

    /**
     * Returns one packed ARGB color, not a set, through two draws. The first is a uniform index
     * into the list, the second a uniform index into the chosen array. So P(color) is the sum,
     * over every entry that contains it, of (1 / list size) × (occurrences in the entry / entry
     * length). It is therefore not uniform over distinct colors: with 334 entries, a color in one
     * two-color entry has 1/668, and one in a four-color entry has 1/1336.
     */
    public static int getRandomColor() {
        // A fresh generator is built on each call with the default constructor, so no random state
        // is kept between calls and no seed can be passed in from outside.
        Random random = new Random();
        // nextInt(bound) returns a value from 0 to bound - 1, so with 334 entries the index lies
        // in 0..333. The size is read at call time, so additions to or removals from the public
        // list are seen right away. If the list were empty, nextInt(0) would throw
        // IllegalArgumentException.
        int index = random.nextInt(gradients.size());
        // get returns the array object stored in the list, so a caller that changed an element of
        // one of these arrays would change later results. A null entry would make the length
        // access on the next line throw NullPointerException.
        Integer[] colors = gradients.get(index);
        // The second draw reuses the same generator and is bounded by the chosen array's own
        // length, so an entry of any length works. An empty array would make nextInt(0) throw. The
        // Integer is auto-unboxed to int on return, and a null element would throw
        // NullPointerException there.
        return colors[random.nextInt(colors.length)];
    }
}
