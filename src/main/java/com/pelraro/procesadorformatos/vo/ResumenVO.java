/*
 * Holds one summary record of counts, totals, dates and codes, plus arrays of indicator
 * descriptions, indicator values and scores, as a mutable Serializable bean that only stores what
 * callers set. There are two ways to build it. The no-argument constructor presets the alert
 * string and fills the three arrays with empty strings. The positional constructor sets the
 * counts, totals, dates and three strings but leaves the arrays null. The positional accessors
 * such as getDescIndicador(int) index straight into those arrays, so they work only after the
 * no-argument constructor or an array setter has run.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

public class ResumenVO implements Serializable {

	/**
	 * Fixed at 1L, so deserialization checks this constant rather than a class hash; adding or
	 * removing fields keeps older streams loadable, with missing fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Only the positional constructor and setFechaIngreso assign this; the no-argument constructor
	 * leaves it null.
	 */
	private Date fechaIngreso;

	// Numero de cuentas por MOP actual
	private int nMOP7act;
	private int nMOP6act;
	private int nMOP5act;
	private int nMOP4act;
	private int nMOP3act;
	private int nMOP2act;
	private int nMOP1act;
	private int nMOP0act;
	/**
	 * Filled by the constructor parameter ract. These counters are int while the other counts are
	 * long, so a count above Integer.MAX_VALUE cannot be held here.
	 */
	private int nMOPURact;
	// Numero de Cuentas Totales
	private long nCuentas;
	// Numero de Cuentas pago Fijo e Hipotecario
	private long nCuentasPFH;
	// Numero de Cuentas Revolventes y Abiertas
	private long nCuentasRA;
	// Numero de Cuentas Cerradas
	private long nCuentasC;
	// Numero de Cuentas No Aplicables
	private long nCuentasNA;
	// Numero de Cuentas Credito Hipotecario
	private long nCuentasCHN;
	// Nuemro de Cuentas con Declaracion de Bancarrota
	private long nCuentasD;
	// Cantidad Solicitudes de Ultimos 6 meses
	private long nSolicitudesU6M;

	// Identificador de Nueva Direccion Ultimos 60 Dias
	private String idNuevaDireccionU60D;
	// Mensajes de Alerta por Radio de Direccion
	private String mensajeAlerta;
	// Identificador de Existencia de Declaraciones
	private String idExisDeclaraciones;

	// Suma de Limite de Credito Maximo
	private long tCreditoMaximo;

	// Totales Cuentas CR y A
	// (Revolvente y Abiertas)

	// Suma de Limite de Credito
	private long tLimiteCreditoCRyA;
	// Suma de Saldos Actuales
	private long tSaldosActualesCRyA;
	// Suma de Saldos Vencidos
	private long tSaldosVencidosCRyA;
	// Suma de Pagos Realizados
	private long tPagosCRyA;
	// Porcentaje de Limite de Credito Usado
	private long pLimiteCreditoUsado;

	// Totales Cuentas Pago Fijo e Induistria
	// Hipotecaria

	// Suma de Limite de Credito Maximo
	private long tCreditosMaximosCuentasPFyH;
	// Suma de Saldos Actuales
	private long tSaldosActualesCPFyH;
	// Suma de Saldos Vencidos
	private long tSaldosVencidosCPFyH;
	// Suma Total de Pagos
	private long iTotalPagosCPFyH;

	// Cuentas Totales con MOP 96
	private long nMOP96;
	// Cuentas Totales con MOP 97
	private long nMOP97;
	// Cuentas Totales con MOP 99
	private long nMOP99;

	// Apertura mas Antigua
	private Date fechaApAntigua;

	// Apertura Mas Reciente
	private Date fechaApReciente;

	// Solicitudes Totales
	private long ntSolicitudes;
	// Fecha de reciente Solicitud Reportada
	private Date fechaRecienteSolRep;

	// Suma de Totales de Cuentas en
	// Despacho de Cobranza
	private long ntCuentasDespCobranza;
	// Fecha de Apertura de Despacho
	private Date fechaAbrirDespacho;

	// Solicitudes a Despacho con Peticion
	// de Uso de Reporte
	private long nSoLDespacho;

	// Fecha mas Reciente de Solicitud a
	// Despacho con Peticion de Uso de Reporte
	private Date fechaSoLDespacho;

	// Identificador para Identificar si es Etiqueta, Modelo4, etc..
	private String tipoEtiqueta;

	// Fecha de Reporte
	private Date fechaReporte;

	// *** Modelo 4 ***
	private String codigoMensaje;
	private String nombreClave;
	private String descripcion;
	private String declaracion;

	// *** Score ***
	private String nombreScore;
	/**
	 * None of the score fields is set by either constructor, so each stays null until its own
	 * setter runs.
	 */
	private String codigoScore;
	private String valorScore;
	private String codigoRazon1;
	private String codigoRazon2;
	private String codigoRazon3;
	private String codigoRazon4;
	private String codigoError;

	// *** AntiFraude ***
	private String numControl;
	/**
	 * Java serialization of this object throws NotSerializableException if the referenced object
	 * is not Serializable; a null reference is written as null.
	 */
	private BioStatusVO bioStatusVO;

	// *** Indicadores ***
	private String[] descIndicador;
	/**
	 * Paired with descIndicador only by index. The no-argument constructor gives both five slots,
	 * but the array setters can replace either one with an array of any length.
	 */
	private String[] valorIndicador;

	// *** Score ***
	private String[] scores;

	// *** Datos Solicitud ***
	private String otorganteSoli;
	/**
	 * A primitive int, so an unset product reads as 0, while the neighbouring String fields read
	 * as null.
	 */
	private int productoSoli;
	private String uniqueID;
	private String productID;
	private String memberID;
	private String indicadorOB;
	private String scorePurpose;
	private String scoreReportType;
	private String tagID;

	public String getTipoEtiqueta() {
		return tipoEtiqueta;
	}

	public void setTipoEtiqueta(String tipoEtiqueta) {
		this.tipoEtiqueta = tipoEtiqueta;
	}

	/**
	 * Returns the stored Date itself, so changing it through the returned reference changes this
	 * object too; every Date getter and setter here shares and stores references the same way.
	 */
	public Date getFechaReporte() {
		return fechaReporte;
	}

	public void setFechaReporte(Date fechaReporte) {
		this.fechaReporte = fechaReporte;
	}

	public String getCodigoMensaje() {
		return codigoMensaje;
	}

	public void setCodigoMensaje(String codigoMensaje) {
		this.codigoMensaje = codigoMensaje;
	}

	public String getNombreClave() {
		return nombreClave;
	}

	public void setNombreClave(String nombreClave) {
		this.nombreClave = nombreClave;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDeclaracion() {
		return declaracion;
	}

	public void setDeclaracion(String declaracion) {
		this.declaracion = declaracion;
	}

	public String getValorScore() {
		return valorScore;
	}

	public void setValorScore(String valorScore) {
		this.valorScore = valorScore;
	}

	public String getCodigoRazon1() {
		return codigoRazon1;
	}

	public void setCodigoRazon1(String codigoRazon1) {
		this.codigoRazon1 = codigoRazon1;
	}

	public String getCodigoRazon2() {
		return codigoRazon2;
	}

	public void setCodigoRazon2(String codigoRazon2) {
		this.codigoRazon2 = codigoRazon2;
	}

	public String getCodigoRazon3() {
		return codigoRazon3;
	}

	public void setCodigoRazon3(String codigoRazon3) {
		this.codigoRazon3 = codigoRazon3;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	public String getNumControl() {
		return numControl;
	}

	public void setNumControl(String numControl) {
		this.numControl = numControl;
	}
	
	/**
	 * Neither constructor sets this date, although the positional one takes the related count
	 * soLDespacho, so it stays null until setFechaSoLDespacho runs.
	 */
	public Date getFechaSoLDespacho() {
		return fechaSoLDespacho;
	}

	public void setFechaSoLDespacho(Date fechaSoLDespacho) {
		this.fechaSoLDespacho = fechaSoLDespacho;
	}

	/**
	 * Prepares an instance for the positional accessors: five description slots, five value slots
	 * and one score slot, each a separate empty string. Reads at indexes 0 to 4 (only 0 for
	 * scores) therefore return "" and not null. All other fields keep Java defaults: null
	 * references and zero numbers.
	 */
	public ResumenVO() {
		// Default alert value for this constructor only; the positional constructor stores its
		// mensajeAlerta argument as given, null included.
		mensajeAlerta = "NNNNN";
		descIndicador = new String[5];
		valorIndicador = new String[5];
		scores = new String[1];
		// The loop bound matches the array length of 5; getDescIndicador(5) on such an instance
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 5; i++) {
			descIndicador[i] = new String();
			valorIndicador[i] = new String();
		}
		scores[0] = new String();
	}

	/**
	 * Copies 41 values by position. Many adjacent parameters share type long or int, and int
	 * arguments widen silently to long, so swapping two arguments at a call site still compiles
	 * and stores values in the wrong fields. It leaves descIndicador, valorIndicador and scores
	 * null, so the positional indicator accessors throw NullPointerException until the array
	 * setters supply arrays. The score, label, request, tipoEtiqueta, fechaReporte and
	 * fechaSoLDespacho fields stay null or 0.
	 */
	public ResumenVO(Date fechaAbrirDespacho, Date fechaApAntigua,
			Date fechaApReciente, Date fechaIngreso,
			Date fechaRecienteSolRep, long totalPagosCPFyH,
			String idExisDeclaraciones, String idNuevaDireccionU60D,
			String mensajeAlerta, long cuentas, long cuentasC,
			long cuentasCHN, long cuentasD, long cuentasNA,
			long cuentasPFH, long cuentasRA, int nmop0act, int nmop1act,
			int nmop2act, int nmop3act, int nmop4act, int nmop5act,
			int nmop6act, int nmop7act, long nmop96, long nmop97,
			long nmop99, int ract, long soLDespacho,
			long solicitudesU6M, long ntCuentasDespCobranza,
			long ntSolicitudes, long limiteCreditoUsado, long creditoMaximo,
			long creditosMaximosCuentasPFyH, long limiteCreditoCRyA,
			long pagosCRyA, long saldosActualesCPFyH,
			long saldosActualesCRyA, long saldosVencidosCPFyH,
			long saldosVencidosCRyA) {
		this.fechaAbrirDespacho = fechaAbrirDespacho;
		this.fechaApAntigua = fechaApAntigua;
		this.fechaApReciente = fechaApReciente;
		this.fechaIngreso = fechaIngreso;
		this.fechaRecienteSolRep = fechaRecienteSolRep;
		// The parameter order does not follow the order in which the fields are declared:
		// totalPagosCPFyH is the sixth argument but fills iTotalPagosCPFyH, which is declared
		// among the fixed-payment totals.
		this.iTotalPagosCPFyH = totalPagosCPFyH;
		this.idExisDeclaraciones = idExisDeclaraciones;
		this.idNuevaDireccionU60D = idNuevaDireccionU60D;
		this.mensajeAlerta = mensajeAlerta;
		this.nCuentas = cuentas;
		this.nCuentasC = cuentasC;
		this.nCuentasCHN = cuentasCHN;
		this.nCuentasD = cuentasD;
		this.nCuentasNA = cuentasNA;
		this.nCuentasPFH = cuentasPFH;
		this.nCuentasRA = cuentasRA;
		this.nMOP0act = nmop0act;
		this.nMOP1act = nmop1act;
		this.nMOP2act = nmop2act;
		this.nMOP3act = nmop3act;
		this.nMOP4act = nmop4act;
		this.nMOP5act = nmop5act;
		this.nMOP6act = nmop6act;
		this.nMOP7act = nmop7act;
		this.nMOP96 = nmop96;
		this.nMOP97 = nmop97;
		this.nMOP99 = nmop99;
		// The parameter ract, which comes right after nmop99, fills nMOPURact and not one of the
		// numbered counters.
		this.nMOPURact = ract;
		this.nSoLDespacho = soLDespacho;
		this.nSolicitudesU6M = solicitudesU6M;
		this.ntCuentasDespCobranza = ntCuentasDespCobranza;
		this.ntSolicitudes = ntSolicitudes;
		// pLimiteCreditoUsado is a long, so a percentage such as 37.5 must be rounded or scaled by
		// the caller before it is passed in.
		this.pLimiteCreditoUsado = limiteCreditoUsado;
		this.tCreditoMaximo = creditoMaximo;
		this.tCreditosMaximosCuentasPFyH = creditosMaximosCuentasPFyH;
		this.tLimiteCreditoCRyA = limiteCreditoCRyA;
		this.tPagosCRyA = pagosCRyA;
		this.tSaldosActualesCPFyH = saldosActualesCPFyH;
		this.tSaldosActualesCRyA = saldosActualesCRyA;
		this.tSaldosVencidosCPFyH = saldosVencidosCPFyH;
		this.tSaldosVencidosCRyA = saldosVencidosCRyA;
	}

	/**
	 * @return the fechaIngreso
	 */
	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	/**
	 * @param fechaIngreso
	 *            the fechaIngreso to set
	 */
	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	/**
	 * Because a capital follows get, bean introspection keeps the two leading capitals and reports
	 * this property as NMOP7act, not nMOP7act. The same applies to getNCuentas, getTCreditoMaximo,
	 * getPLimiteCreditoUsado and other accessors with two leading capitals, which matters to any
	 * tool that binds by property name.
	 */
	public int getNMOP7act() {
		return nMOP7act;
	}

	public void setNMOP7act(int nmop7act) {
		nMOP7act = nmop7act;
	}

	public int getNMOP6act() {
		return nMOP6act;
	}

	public void setNMOP6act(int nmop6act) {
		nMOP6act = nmop6act;
	}

	public int getNMOP5act() {
		return nMOP5act;
	}

	public void setNMOP5act(int nmop5act) {
		nMOP5act = nmop5act;
	}

	public int getNMOP4act() {
		return nMOP4act;
	}

	public void setNMOP4act(int nmop4act) {
		nMOP4act = nmop4act;
	}

	public int getNMOP3act() {
		return nMOP3act;
	}

	public void setNMOP3act(int nmop3act) {
		nMOP3act = nmop3act;
	}

	public int getNMOP2act() {
		return nMOP2act;
	}

	public void setNMOP2act(int nmop2act) {
		nMOP2act = nmop2act;
	}

	public int getNMOP1act() {
		return nMOP1act;
	}

	public void setNMOP1act(int nmop1act) {
		nMOP1act = nmop1act;
	}

	public int getNMOP0act() {
		return nMOP0act;
	}

	public void setNMOP0act(int nmop0act) {
		nMOP0act = nmop0act;
	}

	public int getNMOPURact() {
		return nMOPURact;
	}

	public void setNMOPURact(int ract) {
		nMOPURact = ract;
	}

	public long getNCuentas() {
		return nCuentas;
	}

	public void setNCuentas(long cuentas) {
		nCuentas = cuentas;
	}

	public long getNCuentasPFH() {
		return nCuentasPFH;
	}

	public void setNCuentasPFH(long cuentasPFH) {
		nCuentasPFH = cuentasPFH;
	}

	public long getNCuentasRA() {
		return nCuentasRA;
	}

	public void setNCuentasRA(long cuentasRA) {
		nCuentasRA = cuentasRA;
	}

	public long getNCuentasC() {
		return nCuentasC;
	}

	public void setNCuentasC(long cuentasC) {
		nCuentasC = cuentasC;
	}

	public long getNCuentasNA() {
		return nCuentasNA;
	}

	public void setNCuentasNA(long cuentasNA) {
		nCuentasNA = cuentasNA;
	}

	public long getNCuentasCHN() {
		return nCuentasCHN;
	}

	public void setNCuentasCHN(long cuentasCHN) {
		nCuentasCHN = cuentasCHN;
	}

	public long getNCuentasD() {
		return nCuentasD;
	}

	public void setNCuentasD(long cuentasD) {
		nCuentasD = cuentasD;
	}

	public long getNSolicitudesU6M() {
		return nSolicitudesU6M;
	}

	public void setNSolicitudesU6M(long solicitudesU6M) {
		nSolicitudesU6M = solicitudesU6M;
	}

	public String getIdNuevaDireccionU60D() {
		return idNuevaDireccionU60D;
	}

	public void setIdNuevaDireccionU60D(String idNuevaDireccionU60D) {
		this.idNuevaDireccionU60D = idNuevaDireccionU60D;
	}

	public String getMensajeAlerta() {
		return mensajeAlerta;
	}

	public void setMensajeAlerta(String mensajeAlerta) {
		this.mensajeAlerta = mensajeAlerta;
	}

	public String getIdExisDeclaraciones() {
		return idExisDeclaraciones;
	}

	public void setIdExisDeclaraciones(String idExisDeclaraciones) {
		this.idExisDeclaraciones = idExisDeclaraciones;
	}

	/**
	 * Stored as given; nothing here compares it with the CRyA or PFyH limit sums, so keeping these
	 * totals consistent is up to the code that fills them.
	 */
	public long getTCreditoMaximo() {
		return tCreditoMaximo;
	}

	public void setTCreditoMaximo(long creditoMaximo) {
		tCreditoMaximo = creditoMaximo;
	}

	public long getTLimiteCreditoCRyA() {
		return tLimiteCreditoCRyA;
	}

	public void setTLimiteCreditoCRyA(long limiteCreditoCRyA) {
		tLimiteCreditoCRyA = limiteCreditoCRyA;
	}

	public long getTSaldosActualesCRyA() {
		return tSaldosActualesCRyA;
	}

	public void setTSaldosActualesCRyA(long saldosActualesCRyA) {
		tSaldosActualesCRyA = saldosActualesCRyA;
	}

	public long getTSaldosVencidosCRyA() {
		return tSaldosVencidosCRyA;
	}

	public void setTSaldosVencidosCRyA(long saldosVencidosCRyA) {
		tSaldosVencidosCRyA = saldosVencidosCRyA;
	}

	public long getTPagosCRyA() {
		return tPagosCRyA;
	}

	public void setTPagosCRyA(long pagosCRyA) {
		tPagosCRyA = pagosCRyA;
	}

	public long getPLimiteCreditoUsado() {
		return pLimiteCreditoUsado;
	}

	public void setPLimiteCreditoUsado(long limiteCreditoUsado) {
		pLimiteCreditoUsado = limiteCreditoUsado;
	}

	public long getTCreditosMaximosCuentasPFyH() {
		return tCreditosMaximosCuentasPFyH;
	}

	public void setTCreditosMaximosCuentasPFyH(long creditosMaximosCuentasPFyH) {
		tCreditosMaximosCuentasPFyH = creditosMaximosCuentasPFyH;
	}

	public long getTSaldosActualesCPFyH() {
		return tSaldosActualesCPFyH;
	}

	public void setTSaldosActualesCPFyH(long saldosActualesCPFyH) {
		tSaldosActualesCPFyH = saldosActualesCPFyH;
	}

	public long getTSaldosVencidosCPFyH() {
		return tSaldosVencidosCPFyH;
	}

	public void setTSaldosVencidosCPFyH(long saldosVencidosCPFyH) {
		tSaldosVencidosCPFyH = saldosVencidosCPFyH;
	}

	public long getITotalPagosCPFyH() {
		return iTotalPagosCPFyH;
	}

	public void setITotalPagosCPFyH(long totalPagosCPFyH) {
		iTotalPagosCPFyH = totalPagosCPFyH;
	}

	public long getNMOP96() {
		return nMOP96;
	}

	public void setNMOP96(long nmop96) {
		nMOP96 = nmop96;
	}

	public long getNMOP97() {
		return nMOP97;
	}

	public void setNMOP97(long nmop97) {
		nMOP97 = nmop97;
	}

	public long getNMOP99() {
		return nMOP99;
	}

	public void setNMOP99(long nmop99) {
		nMOP99 = nmop99;
	}

	public Date getFechaApAntigua() {
		return fechaApAntigua;
	}

	public void setFechaApAntigua(Date fechaApAntigua) {
		this.fechaApAntigua = fechaApAntigua;
	}

	public Date getFechaApReciente() {
		return fechaApReciente;
	}

	public void setFechaApReciente(Date fechaApReciente) {
		this.fechaApReciente = fechaApReciente;
	}

	public long getNtSolicitudes() {
		return ntSolicitudes;
	}

	public void setNtSolicitudes(long ntSolicitudes) {
		this.ntSolicitudes = ntSolicitudes;
	}

	public Date getFechaRecienteSolRep() {
		return fechaRecienteSolRep;
	}

	public void setFechaRecienteSolRep(Date fechaRecienteSolRep) {
		this.fechaRecienteSolRep = fechaRecienteSolRep;
	}

	public long getNtCuentasDespCobranza() {
		return ntCuentasDespCobranza;
	}

	public void setNtCuentasDespCobranza(long ntCuentasDespCobranza) {
		this.ntCuentasDespCobranza = ntCuentasDespCobranza;
	}

	public Date getFechaAbrirDespacho() {
		return fechaAbrirDespacho;
	}

	public void setFechaAbrirDespacho(Date fechaAbrirDespacho) {
		this.fechaAbrirDespacho = fechaAbrirDespacho;
	}

	public long getNSoLDespacho() {
		return nSoLDespacho;
	}

	public void setNSoLDespacho(long soLDespacho) {
		nSoLDespacho = soLDespacho;
	}

	public String getNombreScore() {
		return nombreScore;
	}

	public void setNombreScore(String nombreScore) {
		this.nombreScore = nombreScore;
	}

	public String getCodigoScore() {
		return codigoScore;
	}

	public void setCodigoScore(String codigoScore) {
		this.codigoScore = codigoScore;
	}

	/**
	 * Returns the internal array itself, so writing into the returned array changes this object's
	 * descriptions directly.
	 */
	public String[] getDescIndicador() {
		return descIndicador;
	}
	
        /**
         * Valid positions run from 0 to length minus 1, which is 0 to 4 after the no-argument
         * constructor. Other positions throw ArrayIndexOutOfBoundsException, and after the
         * positional constructor the null array throws NullPointerException.
         */
        public String getDescIndicador(int posicion){
            return descIndicador[posicion];
        }

	/**
	 * Keeps the caller's array reference, so its length replaces the default five and later
	 * changes to that array show through here; passing null makes the positional accessors throw.
	 */
	public void setDescIndicador(String[] descIndicador) {
		this.descIndicador = descIndicador;
	}
        
        /**
         * Overwrites one slot in place without growing the array; null is accepted and later
         * returned by getDescIndicador(int).
         */
        public void setDescIndicador(int posicion,String descIndicador) {
            this.descIndicador[posicion] = descIndicador;
            
	}

	public String[] getValorIndicador() {
		return valorIndicador;
	}
	
        /**
         * Follows the same bounds and null rules as getDescIndicador(int); nothing ties slot i
         * here to description slot i except the shared index.
         */
        public String getValorIndicador(int posicion) {
            return valorIndicador[posicion];
	}
	public void setValorIndicador(String[] valorIndicador) {
		this.valorIndicador = valorIndicador;
	}

        public void setValorIndicador(int posicion,String valorIndicador) {
            this.valorIndicador[posicion] = valorIndicador;
	}
	
        /**
         * scores has a single slot after the no-argument constructor, so getScores(1) throws
         * unless setScores(String[]) supplied a longer array.
         */
        public String[] getScores() {
		return scores;
	}
	
        public String getScores(int posicion) {
            return scores[posicion];
	}
	public void setScores(String[] scores) {
		this.scores = scores;
	}

        /**
         * The parameter name hides the field, so the field is reached through this.scores; without
         * this. the statement would index the String parameter and fail to compile.
         */
        public void setScores(int posicion,String scores) {
            this.scores[posicion] = scores;
	}
	
	public BioStatusVO getBioStatusVO() {
		return bioStatusVO;
	}
	
	public void setBioStatusVO(BioStatusVO bioStatusVO) {
		this.bioStatusVO = bioStatusVO;
	}
	
	/**
	 * Set and read independently of codigoRazon1 to codigoRazon3; nothing here requires the four
	 * reason codes to be filled in order.
	 */
	public String getCodigoRazon4() {
		return codigoRazon4;
	}
	
	public void setCodigoRazon4(String codigoRazon4) {
		this.codigoRazon4 = codigoRazon4;
	}
	
	public String getOtorganteSoli() {
		return otorganteSoli;
	}
	public void setOtorganteSoli(String otorganteSoli) {
		this.otorganteSoli = otorganteSoli;
	}
	public int getProductoSoli() {
		return productoSoli;
	}
	public void setProductoSoli(int productoSoli) {
		this.productoSoli = productoSoli;
	}
	public String getUniqueID() {
		return uniqueID;
	}
	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}
	public String getProductID() {
		return productID;
	}
	public void setProductID(String productID) {
		this.productID = productID;
	}
	public String getMemberID() {
		return memberID;
	}
	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}
	public String getIndicadorOB() {
		return indicadorOB;
	}
	public void setIndicadorOB(String indicadorOB) {
		this.indicadorOB = indicadorOB;
	}
	public String getScorePurpose() {
		return scorePurpose;
	}
	public void setScorePurpose(String scorePurpose) {
		this.scorePurpose = scorePurpose;
	}
	public String getScoreReportType() {
		return scoreReportType;
	}
	public void setScoreReportType(String scoreReportType) {
		this.scoreReportType = scoreReportType;
	}
	public String getTagID() {
		return tagID;
	}
	/**
	 * Like the other request fields from otorganteSoli onward, this is set only through its
	 * setter; neither constructor assigns it.
	 */
	public void setTagID(String tagID) {
		this.tagID = tagID;
	}
	
}
