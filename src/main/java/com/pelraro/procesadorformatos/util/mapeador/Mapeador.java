package com.pelraro.procesadorformatos.util.mapeador;

import com.pelraro.procesadorformatos.util.ResourceLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;

public class Mapeador{

	static Logger logger = Logger.getLogger(Mapeador.class);
	private Map<String, Properties> mapeos ;
	private String bizarro[][];
	private int tam;
	
	public Mapeador() throws IOException{
		// The logger is static, so this clears its appenders for every instance each time a
		// Mapeador is built.
		logger.removeAllAppenders();
		SimpleLayout layout = new SimpleLayout();
		FileAppender appender = null;
		
		mapeos = new HashMap<String, Properties>();
		Properties maps = new Properties();
		String fil = null;
		String key = null;
		String dir = "com/pelraro/procesadorformatos/util/mapeador/catalogos/";
		String ext = ".mapper";
		
		//Catalogo estados civil, BC hacia CB
		fil = "EstadoCivilBC";
		key = "EdoCivilBC";
		// A fresh Properties object is needed per catalog because the map keeps the reference.
		// Reusing one object would merge every catalog into a single table.
		maps = new Properties();
		// A catalog that cannot be loaded makes the constructor throw, so no instance exists
		// without all catalogs.
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo estados civil, CB hacia BC
		fil = "EstadoCivilCB";
		key = "EdoCivilCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo estados, BC hacia CB
		fil = "EstadosBC";
		key = "EdoBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo estados, CB hacia BC
		fil = "EstadosCB";
		key = "EdoCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de nacionalidades, BC hacia CB
		fil = "NacionalidadesBC";
		key = "NacBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de nacionalidades, CB hacia BC
		fil = "NacionalidadesCB";
		key = "NacCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);

		//Catalogo de Tipo Asentamiento, BC hacia CB
		fil = "TipoAsentamientoBC";
		key = "TAsentBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de Tipo Asentamiento, CB hacia BC
		fil = "TipoAsentamientoCB";
		key = "TAsentCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);

		//Catalogo de tipo credito, BC hacia CB
		fil = "TipoCreditoBC";
		key = "TCredBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de tipo credito, CB hacia BC
		fil = "TipoCreditoCB";
		key = "TCredCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);

		//Catalogo de tipo cuenta, BC hacia CB
		fil = "TipoCuentaBC";
		key = "TCuenBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de tipo cuenta, CB hacia BC
		fil = "TipoCuentaCB";
		key = "TCuenCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		

		
		//Catalogo de Tipo Domicilio, BC hacia CB
		fil = "TipoDomicilioBC";
		key = "TDomBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de Tipo Domicilio, CB hacia BC
		fil = "TipoDomicilioCB";
		key = "TDomCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);

		//Catalogo de Tipo Negocio, BC hacia CB
		fil = "TipoNegocioBC";
		key = "TNegBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de Tipo Negocio, CB hacia BC
		fil = "TipoNegocioCB";
		key = "TNegCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);

		//Catalogo de Tipo Residencia, BC hacia CB
		fil = "TipoResidenciaBC";
		key = "TResBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de Tipo Residencia, CB hacia BC
		fil = "TipoResidenciaCB";
		key = "TResCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);

		//Catalogo de Tipo Responsabilidad, BC hacia CB
		fil = "TipoResponsabilidadBC";
		key = "TRespBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de Tipo Responsabilidad, CB hacia BC
		fil = "TipoResponsabilidadCB";
		key = "TRespCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);

		//Catalogo de Frecuencia de Pago, BC hacia CB
		fil = "FrecuenciaPagoBC";
		key = "FPagoBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de Frecuencia de Pago, CB hacia BC
		fil = "FrecuenciaPagoCB";
		key = "FPagoCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);

		//Catalogo de Clave de Observacion, BC hacia CB
		fil = "ClaveObservacionBC";
		key = "CObsBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de Clave de Observacion, CB hacia BC
		fil = "ClaveObservacionCB";
		key = "CObsCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);

		//Catalogo de Tipo de Contrato, BC hacia CB
		fil = "TipoContratoBC";
		key = "TContBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		//Catalogo de Tipo de Contrato, CB hacia BC
		fil = "TipoContratoCB";
		key = "TContCB";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);

		//Catalogo de Forma de Pago, BC
		fil = "FormaPagoBC";
		// Forma and historico de pago exist only in the BC direction, so mapper with cb true finds
		// nothing for them.
		key = "FrmPagoBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		//Catalogo de Historico de Pago, BC
		fil = "HistoricoPagoBC";
		key = "HistPagoBC";
		maps = new Properties();
		cargar(maps, ResourceLoader.load(dir + fil + ext));
		mapeos.put(key, maps);
		
		
		
		//fill matriz del mapeador de formas de pago
		StringBuffer sb = new StringBuffer();
		//S = Semanal
		sb.append("S|0|0|1|1|~");

		sb.append("S|1|4|2|2|~");

		sb.append("S|5|8|3|3|~");

		sb.append("S|9|12|4|4|~");

		sb.append("S|13|17|5|5|~");

		sb.append("S|18|21|6|6|~");

		sb.append("S|22|52|7|7|~");
		
		sb.append("S|53|999|96|9|~");
	
		//C = Catorcenal
		sb.append("C|0|0|1|1|~");

		sb.append("C|1|2|2|2|~");

		sb.append("C|3|4|3|3|~");

		sb.append("C|5|6|4|4|~");

		sb.append("C|7|8|5|5|~");
		
		sb.append("C|9|10|6|6|~");

		sb.append("C|11|26|7|7|~");
		
		sb.append("C|27|999|96|9|~");
		
		//Q = Quincenal
		sb.append("Q|0|0|1|1|~");

		sb.append("Q|1|2|2|2|~");

		sb.append("Q|3|4|3|3|~");

		sb.append("Q|5|6|4|4|~");
		
		sb.append("Q|7|8|5|5|~");
		
		sb.append("Q|9|10|6|6|~");

		sb.append("Q|11|24|7|7|~");
				
		sb.append("Q|25|999|96|9|~");				
		
		//M = Mensual
		sb.append("M|0|0|1|1|~");

		sb.append("M|1|1|2|2|~");

		sb.append("M|2|2|3|3|~");

		sb.append("M|3|3|4|4|~");

		sb.append("M|4|4|5|5|~");

		sb.append("M|5|5|6|6|~");

		sb.append("M|6|12|7|7|~");

		sb.append("M|13|999|96|9|~");	
		
		//U = Unica
		sb.append("U|0|0|1|1|~");

		sb.append("U|1|1|2|2|~");

		sb.append("U|2|2|3|3|~");

		sb.append("U|3|3|4|4|~");

		sb.append("U|4|4|5|5|~");

		sb.append("U|5|5|6|6|~");

		sb.append("U|6|12|7|7|~");

		sb.append("U|13|999|96|9|~");	
		
		//R = Morosa
		sb.append("R|0|0|1|1|~");

		sb.append("R|1|1|2|2|~");

		sb.append("R|2|2|3|3|~");

		sb.append("R|3|3|4|4|~");

		sb.append("R|4|4|5|5|~");

		sb.append("R|5|5|6|6|~");

		sb.append("R|6|12|7|7|~");

		sb.append("R|13|999|96|9|~");	
		
		//D = Demanda
		sb.append("D|0|0|1|1|~");

		sb.append("D|1|1|2|2|~");

		sb.append("D|2|2|3|3|~");

		sb.append("D|3|3|4|4|~");

		sb.append("D|4|4|5|5|~");

		sb.append("D|5|5|6|6|~");

		sb.append("D|6|12|7|7|~");

		sb.append("D|13|999|96|9|~");	
		
		//B = Bimestral
		sb.append("B|0|0|1|1|~");

		sb.append("B|1|1|3|3|~");

		sb.append("B|2|2|5|5|~");

		sb.append("B|3|6|7|7|~");

		sb.append("B|7|999|96|9|~");	
		
		//T = Trimestral
		sb.append("T|0|0|1|1|~");

		sb.append("T|1|1|4|5|~");

		sb.append("T|2|4|7|7|~");

		sb.append("T|5|999|96|9|~");
		
		//A = Anual
		sb.append("A|0|0|1|1|~");
		
		sb.append("A|1|999|96|9|~");
		
		//E = Especial
		sb.append("E|0|0|1|1|~");
		
		sb.append("E|1|2|7|7|~");
		
		sb.append("E|3|999|96|9|~");	
		// Each row reads frequency|min|max|mop|historic. StringTokenizer drops the empty token
		// after the trailing "|", so every row has exactly five fields.
		StringTokenizer st1 = new StringTokenizer(sb.toString(), "~");
		StringTokenizer st2 = null;
		
		// Rows are counted before the loop consumes them, since countTokens reports only tokens
		// still unread and would give 0 afterwards.
		bizarro = new String[st1.countTokens()][];
		tam = st1.countTokens();
		int i = 0;
		int j = 0;
		
		while( st1.hasMoreTokens() ){
		
			st2 = new StringTokenizer(st1.nextToken(), "|");
			bizarro[i] = new String[st2.countTokens()];
			j = 0;
			while( st2.hasMoreTokens() ){
				bizarro[i][j] = st2.nextToken();
				j++;
			}
			i++;
		}
		
	}
	
		
	private static void cargar(Properties p, InputStream in) throws IOException{
		try{
			p.load(in);
		}
		finally{
			in.close();
		}
	}
	
	/**
	 * Converts a code through a named catalog. On any failure it logs the error and returns ""
	 * instead of throwing.
	 */
	public String mapper( String id, String key, boolean cb ) throws Exception{
		StringBuffer ret = null;
		Properties prop = null;
		String modo = null;
		
		try{
			// A null key throws here, and the caller gets "" rather than an exception.
			key = key.trim();
			
			if( cb )
				modo = "CB";
			else
				modo = "BC";
				
			// The catalog name is id plus "CB" or "BC", so the id must match a key prefix
			// registered in the constructor. An unknown name throws, and the catch turns that into
			// "".
			prop = (Properties)mapeos.get(id + modo);
			if( prop == null )
				throw new Exception("No existe mapeo");
			
			Object tmp = prop.get(key);
			// A key absent from the catalog yields "01", and a value of "??" yields two spaces.
			// Every other value is returned untrimmed.
			if (tmp != null) {
				if (tmp.toString().trim().equals("??"))
					ret = new StringBuffer("  ");
				else
					ret = new StringBuffer(tmp.toString());
			} else
				ret = new StringBuffer("01");	
			return ret.toString();
		}
		catch( Exception e ){
			logger.error("Mapeador::mapper::e:: ", e);
			return "";
		}
	}
	
	/**Selecciona la forma de pago y el valor mop de acuerdo al segmento y a la diferencia de fechas(val)*/
	public String formaPago(String frec, String val, boolean mop) throws IOException, Exception{
		int posi = 0;
		int posf = 0;
		boolean inicio = false;
		
		try{
			// Only the span from the first to the last row of this frequency is scanned later, so
			// rows for one frequency must stay contiguous in the table.
			for( int i = 0 ; i < tam ; i++ ){
				if( bizarro[i][0].trim().compareTo(frec) == 0 ){
					if(!inicio)
					{
						posi = i;
						inicio = true;
					}
					posf = i;
				}
			}
			int min = 0;
			int max = 0;
			// parseInt does not trim, so " 5" throws and the method returns "". Values outside
			// every range also return "".
			int v = Integer.parseInt(val);
			
			// The first row whose min..max holds v wins. For example, frec "S" and val "10" hit
			// S|9|12|4|4 and return "4"; frec "T", val "1", mop false returns "5".
			for(int i = posi ; i <= posf ; i++){
			
				min = Integer.parseInt(bizarro[i][1]);
				max = Integer.parseInt(bizarro[i][2]);
				
				if( min <= v && v<=max )
					if( mop )
						return bizarro[i][3];
					else
						return bizarro[i][4];
				
			}
			return "";
		}
		catch(Exception e){
			logger.error("Mapeador::formaPago::e:: ", e);
			return "";
		}
	
	}
	
	/**Selecciona la forma de pago y el valor mop de acuerdo al segmento y a la diferencia de fechas(val)*/
	public String formaPagoBCtoCC(String frec, String val, boolean mop) throws IOException, Exception{
		int posi = 0;
		int posf = 0;
		boolean inicio = false;
		
		try{
			for( int i = 0 ; i < tam ; i++ ){
				if( bizarro[i][0].trim().compareTo(frec) == 0 ){
					if(!inicio)
					{
						posi = i;
						inicio = true;
					}
					posf = i;
				}
			}
			int min = 0;
			int max = 0;
			// This is the reverse lookup: columns 3 and 4, in either order, act as the range and
			// columns 1 or 2 are returned. For example, frec "T" and val "5" hit T|1|1|4|5, and mop
			// true returns "1"; "M" and "96" hit M|13|999|96|9 and return "13".
			int v = Integer.parseInt(val);
			
			for(int i = posi ; i <= posf ; i++){
			
				min = Math.min(Integer.parseInt(bizarro[i][3]), Integer.parseInt(bizarro[i][4]));
				max = Math.max(Integer.parseInt(bizarro[i][3]), Integer.parseInt(bizarro[i][4]));
				
				if( min <= v && v<=max )
					if( mop )
						return bizarro[i][1];
					else
						return bizarro[i][2];
				
			}
			return "";
		}
		catch(Exception e){
			logger.error("Mapeador::formaPago::e:: ", e);
			return "";
		}
	
	}
	
	/**Selecciona el valor mop de acuerdo al segmento y a la diferencia de fechas(val)*/
	public String mop(String frec, String val) throws IOException, Exception{
		try{
			// Checks run in order: " V" gives "01", a blank or "--" pair gives "UR", and only
			// other values reach the table. A null val is caught and yields "".
			if( val.compareTo(" V") == 0 )
				return "01";
			
			else if( val.compareTo("--") == 0 || val.compareTo("  ") == 0)
				return "UR";
			else
				return formaPago(frec, val, true);
		}
		catch(Exception e){
			logger.error("Mapeador::mop::e:: ", e);
			return "";
		}
	}
	
	/**Selecciona el valor mop de acuerdo al segmento y a la diferencia de fechas(val)*/
	public String mop(String frec, String val, String cveObs) throws IOException, Exception{
		String mapeo = "";
		try{
			if( val.compareTo(" V") == 0 )
				return "01";
			
			else if( val.compareTo("--") == 0 || val.compareTo("  ") == 0)
				return "UR";
			else{
				mapeo = formaPago(frec, val, true);
				// Only observation key "FD" turns a 96 result into "99". Any other result passes
				// through unchanged.
				if(cveObs != null && cveObs.equals("FD")){
					if(mapeo.equals("96"))
						mapeo = "99";
				}
				return mapeo;
			}
		}
		catch(Exception e){
			logger.error("Mapeador::mop::e:: ", e);
			return "";
		}
	}
	
	/**Selecciona el valor mop de acuerdo al segmento y a la diferencia de fechas(val)*/
	public String mopHistorico(String frec, String val) throws IOException, Exception{
		try{
			// Codes come in two-character pairs, so an odd length gives "". Each pair adds one
			// character, or whatever column 4 holds. For example, " V--05" with "M" gives "1U6".
			if( val.length() % 2 == 0){
				StringBuffer sb = new StringBuffer();					
				for(int i = 0; i < val.length(); i += 2)
				{
					if(val.substring(i, i + 2).compareTo(" V") == 0)
						sb.append("1");
					else if(val.substring(i, i + 2).compareTo("--") == 0)	
						sb.append("U");
					else if(val.substring(i, i + 2).compareTo("  ") == 0)	
						sb.append("U");
					else
						sb.append(formaPago(frec, val.substring(i, i + 2), false));
				}
				
				return sb.toString();
			}
			else
				return "";
								
		}
		catch(Exception e){
			logger.error("Mapeador::mopHistorico::e:: ", e);
			return "";
		}
			
	}

	
}
